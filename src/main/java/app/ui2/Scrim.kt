/*
 * Sets an activity's status bar to a darker shade of a given colour once each composition of the
 * calling screen is applied.
 */
package app.ui2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The clean form of ActivityHolder.kt (compiled, out of the build): colours the activity's status bar
 * behind a screen's top bar.
 */
class ActivityHolder(val activity: Activity) {

    /** Darkens each channel of [color] by [alpha] (0.25 by default), keeps its opacity, and sets it on the status bar. */
    @Composable
    fun drawScrim(color: Color, alpha: Float = 0.25f) {
        // Each RGB channel is scaled by 1 minus alpha. With the default 0.25, a channel of 0.8
        // becomes 0.6. An alpha of 1 gives black, and 0 leaves the colour unchanged.
        val darkened = Color(color.red * (1 - alpha), color.green * (1 - alpha), color.blue * (1 - alpha), color.alpha)
        // SideEffect runs after each successful composition, so the window is changed only once
        // the frame is committed and never while composing.
        SideEffect {
            @Suppress("DEPRECATION")
            activity.window.statusBarColor = darkened.toArgb()
        }
    }
}
