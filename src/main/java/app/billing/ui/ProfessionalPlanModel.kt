/*
 * Holds a plan's title, main and accent colors, and motivation text.
 */
package app.billing.ui

import androidx.compose.ui.graphics.Color

data class ProfessionalPlanModel(
    val title: String,
    val color: Color,
    val accentColor: Color,
    val motivationText: String
)
