package app.density

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui2.ActivityHolder
import app.util.ColoredHeader
import app.util.ListItem
import theme.AppTheme

/**
 * The clean form of DensityTableLambda.kt (compiled, out of the build): the density table of 42
 * substances in kg/m³, as a two-column grid of cards.
 */
class DensityTableLambda(val activity: Activity) {

    @Composable
    fun drawContent() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            ActivityHolder(activity).drawScrim(colorResource(2131099716), 0.2f)
            // The palette index cycles 1..9 then 0, equal to (position + 1) % 10.
            val rows = listOf(
                DensityItem(activity.getString(2131689588), 1, "0.0899"),
                DensityItem(activity.getString(2131689589), 2, "0.1786"),
                DensityItem(activity.getString(2131689600), 3, "1.293"),
                DensityItem(activity.getString(2131689611), 4, "1000"),
                DensityItem(activity.getString(2131689622), 5, "917"),
                DensityItem(activity.getString(2131689625), 6, "2700"),
                DensityItem(activity.getString(2131689626), 7, "7874"),
                DensityItem(activity.getString(2131689627), 8, "8960"),
                DensityItem(activity.getString(2131689628), 9, "11340"),
                DensityItem(activity.getString(2131689629), 0, "19300"),
                DensityItem(activity.getString(2131689590), 1, "21450"),
                DensityItem(activity.getString(2131689591), 2, "10490"),
                DensityItem(activity.getString(2131689592), 3, "2600"),
                DensityItem(activity.getString(2131689593), 4, "2700"),
                DensityItem(activity.getString(2131689594), 5, "2300"),
                DensityItem(activity.getString(2131689595), 6, "700"),
                DensityItem(activity.getString(2131689596), 7, "400"),
                DensityItem(activity.getString(2131689597), 8, "920"),
                DensityItem(activity.getString(2131689598), 9, "710"),
                DensityItem(activity.getString(2131689599), 0, "13534"),
                DensityItem(activity.getString(2131689601), 1, "789"),
                DensityItem(activity.getString(2131689602), 2, "792"),
                DensityItem(activity.getString(2131689603), 3, "493"),
                DensityItem(activity.getString(2131689604), 4, "573"),
                DensityItem(activity.getString(2131689605), 5, "784"),
                DensityItem(activity.getString(2131689606), 6, "879"),
                DensityItem(activity.getString(2131689607), 7, "713"),
                DensityItem(activity.getString(2131689608), 8, "1488"),
                DensityItem(activity.getString(2131689609), 9, "1260"),
                DensityItem(activity.getString(2131689610), 0, "867"),
                DensityItem(activity.getString(2131689612), 1, "1110"),
                DensityItem(activity.getString(2131689613), 2, "1840"),
                DensityItem(activity.getString(2131689614), 3, "1510"),
                DensityItem(activity.getString(2131689615), 4, "1020"),
                DensityItem(activity.getString(2131689616), 5, "786"),
                DensityItem(activity.getString(2131689617), 6, "1320"),
                DensityItem(activity.getString(2131689618), 7, "1590"),
                DensityItem(activity.getString(2131689619), 8, "815"),
                DensityItem(activity.getString(2131689620), 9, "681"),
                DensityItem(activity.getString(2131689621), 0, "1560"),
                DensityItem(activity.getString(2131689623), 1, "1690"),
                DensityItem(activity.getString(2131689624), 2, "1429"),
            )
            Column(Modifier.fillMaxSize().background(colorResource(2131099752))) {
                ColoredHeader(activity.getString(2131689632), true)
                LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(4.dp)) {
                    items(rows.size) {
                        Column(Modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            ListItem(activity, rows, it)
                        }
                    }
                }
            }
        }
    }
}
