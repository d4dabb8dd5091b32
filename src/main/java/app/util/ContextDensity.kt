/*
 * Builds a Compose density for an Android context from its screen density and font scale; the
 * file-level suppression lets it use Compose members that are not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/**
 * Display density comes from the screen metrics, while sp-to-dp conversion follows the user's font
 * scale through the chosen converter.
 */
fun android.content.Context.getDensity(): DensityWithConverter {
    val scale = resources.configuration.fontScale
    // Non-linear converter when the platform provides one, linear scaling otherwise
    val converter = FontScaleConverterFactory.forScale(scale) ?: LinearFontScaleConverter(scale)
    // The font scale goes in twice: once as the plain scale and once through the converter.
    return DensityWithConverter(
        resources.displayMetrics.density,
        scale,
        converter
    )
}
