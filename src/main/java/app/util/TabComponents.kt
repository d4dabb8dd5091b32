/*
 * Draws a bar of round, tappable tab icons. TabRow pairs each TabId entry, by position, with an
 * icon and color and emits one TabItem for each. TabItem compares its own id with selectedTab to
 * choose a tinted highlight or gray, and passes taps back through onTabSelected. Neither function
 * keeps state, so the caller must hold the selected tab and redraw with the new value.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.tabs.TabData
import app.tabs.TabId

/**
 * Draws one circular button whose look depends only on whether id equals selectedTab.
 */
@Composable
fun TabItem(
    id: TabId,
    tabData: TabData,
    selectedTab: TabId,
    onTabSelected: (TabId) -> Unit
) {
    // A 26dp icon centered in the 60dp circle leaves 17dp on each side.
    val iconSize = 26.dp
    val size = 60.dp
    val tabColor = tabData.color
    val isSelected = selectedTab == id

    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(
                if (isSelected) {
                    // Faint highlight in the tab's own color
                    tabColor.copy(alpha = 0.15f)
                } else {
                    // Transparent lets the bar's background show through behind tabs that are not
                    // selected.
                    Color.Transparent
                }
            )
            .clickable { onTabSelected(id) },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(tabData.icon),
            contentDescription = "",
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(
                if (isSelected) {
                    tabColor
                } else {
                    // Unselected icons share one gray tint, so only the selected tab shows its
                    // color.
                    colorResource(app.xps.R.color.gray)
                }
            )
        )
    }
}

/**
 * Renders the full bar and forwards each tap to onTabSelected unchanged.
 */
@Composable
fun TabRow(
    selectedTab: TabId,
    onTabSelected: (TabId) -> Unit,
    modifier: Modifier
) {
    // One entry per TabId, in declaration order
    val tabs = listOf(
        TabData(app.xps.R.drawable.list, colorResource(app.xps.R.color.orange)),
        TabData(app.xps.R.drawable.converter, colorResource(app.xps.R.color.teal700)),
        TabData(app.xps.R.drawable.matrix, colorResource(app.xps.R.color.green)),
        TabData(app.xps.R.drawable.cloudy, colorResource(app.xps.R.color.amber)),
        TabData(app.xps.R.drawable.chart, colorResource(app.xps.R.color.deepRed))
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(colorResource(R.color.tab_bar_background))
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // SpaceBetween puts the first and last items against the 10dp padding and spreads the rest
        // evenly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // tabs is read by the TabId entry's index, so every index must exist in tabs; with
            // five TabData entries, TabId can have at most five.
            TabId.entries.forEachIndexed { index, tabId ->
                TabItem(
                    id = tabId,
                    tabData = tabs[index],
                    selectedTab = selectedTab,
                    onTabSelected = onTabSelected
                )
            }
        }
    }
}
