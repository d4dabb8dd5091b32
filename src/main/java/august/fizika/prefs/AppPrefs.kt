/*
 * Wraps one float preference, text_size. A read before any write gives 16, and writes use apply(),
 * which does not block on disk.
 */
package august.fizika.prefs

import android.content.Context
import androidx.preference.PreferenceManager

/** The term page's text size in sp, kept in the default preferences. */
class AppPrefs(context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    var textSize: Float
        get() = prefs.getFloat("text_size", 16f)
        set(value) = prefs.edit().putFloat("text_size", value).apply()
}
