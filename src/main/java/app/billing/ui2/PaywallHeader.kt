package app.billing.ui2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pricing.ui.PaywallScreen
import august.fizika.R

/**
 * The clean form of the paywall top in ProfileUiHelper.kt (compiled, out of the build; the rest of that
 * class is library glue): a gradient behind the header image and the 1-, 6- and 12-month buttons.
 */
class ProfileUiHelper {

    /** The top of the subscription-3 screen, on a gradient swinging between the two colours. */
    @Composable
    fun drawInstallScreen(
        startColor: Color, endColor: Color, price1Month: String, price6Month: String, price12Month: String,
        click1month: () -> Unit, click6month: () -> Unit, click12month: () -> Unit
    ) = paywallContent(startColor, endColor, price1Month, price6Month, price12Month, click1month, click6month, click12month, true)

    /** Header image and label, the plan buttons in [startColor], and the big crown at the top end. */
    @Composable
    fun paywallContent(
        startColor: Color, endColor: Color, price1Month: String, price6Month: String, price12Month: String,
        click1Month: () -> Unit, click6Month: () -> Unit, click12Month: () -> Unit, animated: Boolean
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            Box(contentAlignment = Alignment.TopCenter) {
                animatedBackground(startColor, endColor, animated)
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Column(Modifier.padding(bottom = 48.dp), horizontalAlignment = Alignment.End) {
                        Image(painterResource(R.drawable.paywall_header), null, Modifier.height(210.dp).padding(top = 4.dp))
                        Text(
                            stringResource(R.string.paywall_header_label), Modifier.padding(end = 8.dp).offset(y = (-10).dp),
                            color = colorResource(R.color.on_accent), fontSize = 10.sp, lineHeight = 10.sp, maxLines = 1
                        )
                    }
                    PaywallScreen().planOptions(
                        startColor, price1Month, price6Month, price12Month, click1Month, click6Month, click12Month
                    )
                }
            }
            Image(
                painterResource(R.drawable.paywall_crown), null, Modifier.size(180.dp).offset(y = (-30).dp).offset(x = 30.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.on_accent).copy(alpha = 0.2f))
            )
        }
    }

    /**
     * A 450dp gradient between the two colours that fades into the screen surface; when [animated], the
     * colours swing to each other and back every 2.5 s.
     */
    @Composable
    fun animatedBackground(startColor: Color, endColor: Color, animated: Boolean) {
        val progress = if (!animated) 0f else rememberInfiniteTransition().animateFloat(
            0f, 1f, infiniteRepeatable(tween(2500), RepeatMode.Reverse)
        ).value
        val first = lerp(startColor, endColor, progress)
        val second = lerp(endColor, startColor, progress)
        val surface = colorResource(R.color.surface)
        Box(Modifier.fillMaxWidth()) {
            Box(Modifier.fillMaxWidth().height(450.dp).background(Brush.linearGradient(listOf(first, second))))
            Box(
                Modifier.fillMaxWidth().height(450.dp).padding(top = 200.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, surface.copy(alpha = 0.5f), surface)))
            )
        }
    }
}
