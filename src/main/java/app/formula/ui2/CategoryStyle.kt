package app.formula.ui2

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** How a formula category shows: its name, description, icon, the two colours of its gradient and its chip label. */
data class CategoryStyle(
    val name: String,
    val description: String,
    @DrawableRes val icon: Int,
    val color: Color,
    val gradientColor: Color,
    val label: String
)
