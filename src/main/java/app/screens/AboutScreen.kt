/*
 * Renders the About page in the light app theme. It logs one analytics event when first composed
 * and picks one of ten palette pairs at random. The pair's first colour tints the status bar, and
 * both colours go to the summary screen.
 */
package app.screens

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.ui2.ActivityHolder
import app.util.ComposableScreens
import august.fizika.ui.fragment.others.AboutApp
import colors.FormulaColors
import theme.AppTheme
import kotlin.random.Random

/** The clean form of AboutAppContent.java (compiled, out of the build): the About page on a random palette pair. */
class AboutAppContent(val activity: AboutApp) {

    @Composable
    fun drawContent() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            // LaunchedEffect keyed on Unit runs once each time the page enters composition, so
            // recomposition does not log the event again.
            LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_6000") }
            // remember holds the random index, 0 to 9, across recompositions, so the palette stays
            // the same while the page is shown.
            val pair = FormulaColors.colorsOf(remember { Random.nextInt(0, 10) })
            ActivityHolder(activity).drawScrim(pair.first)
            ComposableScreens.Summary(activity, listOf(pair.first, pair.second))
        }
    }
}
