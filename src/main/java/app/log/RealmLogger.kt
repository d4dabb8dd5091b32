/*
 * Formats a message with its category name and optional format arguments, then writes it to the
 * Android log under one tag, cutting text of 4000 characters or more into pieces. printLine turns
 * the level's priority into the matching Log call.
 */
package app.log

import android.util.Log
import D5.e_2
import D5.g_2
import java.util.Locale

class RealmLogger {
    companion object {
        private const val TAG = "REALM"
        private const val MAX_LOG_LENGTH = 4000
    }

    fun log(
        category: e_2,
        level: g_2,
        message: String?,
        vararg args: Any?,
    ) {
        // A null or blank message becomes an empty string. Arguments are applied with the US
        // locale only when at least one is passed.
        val formatted =
            message
                ?.takeIf { it.isNotBlank() }
                ?.let { "[${category.name}] $it" }
                ?.let { format ->
                    if (args.isNotEmpty()) String.format(Locale.US, format, *args) else format
                } ?: ""

        val priority = level.o

        if (formatted.length < MAX_LOG_LENGTH) {
            printLine(priority, formatted)
            return
        }

        // Long messages are split at line breaks and into chunks of at most MAX_LOG_LENGTH
        var start = 0
        val total = formatted.length

        // Example: a 9000-character text with no line breaks prints chunks of 4000, 4000 and 1000.
        // Then end + 1 moves past total and the loop ends. Between two adjacent breaks, the
        // do-while prints one empty chunk.
        while (start < total) {
            var end = formatted.indexOf('\n', start)
            if (end == -1) end = total

            do {
                val chunkEnd = minOf(end, start + MAX_LOG_LENGTH)
                val chunk = formatted.substring(start, chunkEnd)
                printLine(priority, chunk)
                start = chunkEnd
            } while (start < end)

            start = end + 1
        }
    }

    fun printLine(
        priority: Int,
        line: String,
    ) {
        // Priorities up to 1 log as verbose, 2 as debug and 6 through wtf. Any other value goes
        // straight to Log.println.
        when {
            priority <= 1 -> Log.v(TAG, line)
            priority == 2 -> Log.d(TAG, line)
            priority == 6 -> Log.wtf(TAG, line)
            else -> Log.println(priority, TAG, line)
        }
    }
}
