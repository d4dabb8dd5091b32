/*
 * Gives composables the paywall's two colours from resources. They are read through colorResource,
 * so they follow the current configuration.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import august.fizika.R

object ThemeColors {
    /** The paywall colours: [0] the main background, [1] the purchase areas. */
    @Composable
    fun colors() = listOf(colorResource(R.color.purple), colorResource(R.color.plan_highlight))
}
