/*
 * Reads the platform dimension by name at call time, so the result follows the current resources
 * rather than a fixed value.
 */
package august.fizika.prefs

import android.app.Activity

object StatusBarUtil {
    /** The system status bar's height in pixels, 0 where the platform names none. */
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
