/*
 * Draws the subscription screen in the light app theme. The status bar gets a slightly darkened
 * light background. A column filling the height then stacks the coloured header above the
 * subscription content, which takes its state from the activity's view model.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.ui2.ActivityHolder
import app.util.ColoredHeader
import app.util.SubscriptionScreen
import august.fizika.R
import august.fizika.ui.professional.SubscriptionActivity
import theme.AppTheme

/**
 * The clean form of SubscriptionScreenContent.java (compiled, out of the build): the "Professional" bar over
 * the subscription screen, in the app theme.
 */
class SubscriptionScreenContent(private val activity: SubscriptionActivity) {

    @Composable
    fun drawScreen() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            // With alpha 0.15 each channel keeps 85 percent of its value, so the bar is lighter
            // than with the default of 0.25.
            ActivityHolder(activity).drawScrim(colorResource(R.color.background_light), 0.15f)
            // fillMaxHeight lets the variant background cover the full height, even when header
            // and content are shorter.
            Column(Modifier.fillMaxHeight().background(colorResource(R.color.background_variant_2))) {
                ColoredHeader("Professional", false)
                SubscriptionScreen(activity, activity.viewModel)
            }
        }
    }
}
