/*
 * Renders the settings page in the light app theme. It logs one analytics event when first
 * composed, sets the status bar to the settings colour and then draws the settings list for the
 * activity.
 */
package app.screens

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import app.ui2.ActivityHolder
import august.fizika.R
import august.fizika.ui.fragment.others.SettingActivity
import theme.AppTheme

/** The clean form of SettingsContent.java (compiled, out of the build): the settings list under a plain status bar. */
class SettingsContent(val activity: SettingActivity) {

    @Composable
    fun drawContent() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_5000") }
            // With alpha 0 each channel is multiplied by 1, so the status bar takes the resource
            // colour unchanged.
            ActivityHolder(activity).drawScrim(colorResource(R.color.settings_deep_purple), 0f)
            // The package prefix is needed because the bare name would resolve to this enclosing
            // class rather than the composable in app.util.
            app.util.SettingsContent(activity)
        }
    }
}
