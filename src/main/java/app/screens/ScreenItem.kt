package app.screens

import androidx.compose.ui.graphics.Color

/** A row of the menu tab: its label, icon and colour, and the screen its request code opens. */
data class ScreenItem(
    val label: String,
    val backgroundColor: Color,
    val iconId: Int,
    val requestCode: Int,
    val screenRoute: OtherScreen
)
