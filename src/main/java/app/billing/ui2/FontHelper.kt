package app.billing.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The top of the static subscription-3 screen: the paywall top of ProfileUiHelper on a still gradient. */
class FontHelper {

    @Composable
    fun drawPeriodButtons(
        startColor: Color, endColor: Color, price1Month: String, price6Month: String, price12Month: String,
        click1month: () -> Unit, click6month: () -> Unit, click12month: () -> Unit
    ) = ProfileUiHelper().paywallContent(
        startColor, endColor, price1Month, price6Month, price12Month, click1month, click6month, click12month, false
    )
}
