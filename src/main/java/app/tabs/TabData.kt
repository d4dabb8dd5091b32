package app.tabs

import androidx.compose.ui.graphics.Color

/** The main screen's five tabs, in the order of the tab bar. */
enum class TabId { FORMULS, TERMINS, CALC, LAUNCH, ADDED }

/** A tab's icon and its colour when selected. */
data class TabData(val icon: Int, val color: Color)
