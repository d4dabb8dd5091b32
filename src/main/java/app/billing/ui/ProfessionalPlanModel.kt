package app.billing.ui

import graphics.Color

/**
 * Being a data class, equality and copy cover all four fields.
 */
data class ProfessionalPlanModel(
    val title: String,
    val color1: Color,
    val color2: Color,
    val motivationText: String
)
