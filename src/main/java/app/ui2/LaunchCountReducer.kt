/*
 * Lowers the stored launch_count_101124 value in MARKET_SETT by two and then calls onDone, doing
 * the same work for every mode. A missing count is read as 0, so the first call stores -2.
 */
package app.ui2

import android.content.Context

class LaunchCountReducer(
    private val context: Context,
    private val onDone: () -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke(): Unit =
        when (mode) {
            0 -> {
                // Default preferences file
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                val prefs =
                    context.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
                // Example: a stored count of 5 becomes 3. apply makes the new value visible to
                // later reads right away, while writing to disk in the background.
                val currentCount = prefs.getInt("launch_count_101124", 0)
                prefs
                    .edit()
                    .putInt("launch_count_101124", currentCount - 2)
                    .apply()
                onDone()
            }

            else -> {
                // Default preferences file
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                val prefs =
                    context.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
                val currentCount = prefs.getInt("launch_count_101124", 0)
                prefs
                    .edit()
                    .putInt("launch_count_101124", currentCount - 2)
                    .apply()
                onDone()
            }
        }
}
