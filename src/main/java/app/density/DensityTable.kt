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
import august.fizika.R
import theme.AppTheme

/**
 * The clean form of DensityTableLambda.kt (compiled, out of the build): the density table of 42
 * substances in kg/m³, as a two-column grid of cards.
 */
class DensityTableLambda(val activity: Activity) {

    @Composable
    fun drawContent() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            ActivityHolder(activity).drawScrim(colorResource(R.color.palette1_start), 0.2f)
            // The palette index cycles 1..9 then 0, equal to (position + 1) % 10.
            val rows = listOf(
                DensityItem(activity.getString(R.string.density_0), 1, "0.0899"),
                DensityItem(activity.getString(R.string.density_1), 2, "0.1786"),
                DensityItem(activity.getString(R.string.density_2), 3, "1.293"),
                DensityItem(activity.getString(R.string.density_3), 4, "1000"),
                DensityItem(activity.getString(R.string.density_4), 5, "917"),
                DensityItem(activity.getString(R.string.density_5), 6, "2700"),
                DensityItem(activity.getString(R.string.density_6), 7, "7874"),
                DensityItem(activity.getString(R.string.density_7), 8, "8960"),
                DensityItem(activity.getString(R.string.density_8), 9, "11340"),
                DensityItem(activity.getString(R.string.density_9), 0, "19300"),
                DensityItem(activity.getString(R.string.density_10), 1, "21450"),
                DensityItem(activity.getString(R.string.density_11), 2, "10490"),
                DensityItem(activity.getString(R.string.density_12), 3, "2600"),
                DensityItem(activity.getString(R.string.density_13), 4, "2700"),
                DensityItem(activity.getString(R.string.density_14), 5, "2300"),
                DensityItem(activity.getString(R.string.density_15), 6, "700"),
                DensityItem(activity.getString(R.string.density_16), 7, "400"),
                DensityItem(activity.getString(R.string.density_17), 8, "920"),
                DensityItem(activity.getString(R.string.density_18), 9, "710"),
                DensityItem(activity.getString(R.string.density_19), 0, "13534"),
                DensityItem(activity.getString(R.string.density_20), 1, "789"),
                DensityItem(activity.getString(R.string.density_21), 2, "792"),
                DensityItem(activity.getString(R.string.density_22), 3, "493"),
                DensityItem(activity.getString(R.string.density_23), 4, "573"),
                DensityItem(activity.getString(R.string.density_24), 5, "784"),
                DensityItem(activity.getString(R.string.density_25), 6, "879"),
                DensityItem(activity.getString(R.string.density_26), 7, "713"),
                DensityItem(activity.getString(R.string.density_27), 8, "1488"),
                DensityItem(activity.getString(R.string.density_28), 9, "1260"),
                DensityItem(activity.getString(R.string.density_29), 0, "867"),
                DensityItem(activity.getString(R.string.density_30), 1, "1110"),
                DensityItem(activity.getString(R.string.density_31), 2, "1840"),
                DensityItem(activity.getString(R.string.density_32), 3, "1510"),
                DensityItem(activity.getString(R.string.density_33), 4, "1020"),
                DensityItem(activity.getString(R.string.density_34), 5, "786"),
                DensityItem(activity.getString(R.string.density_35), 6, "1320"),
                DensityItem(activity.getString(R.string.density_36), 7, "1590"),
                DensityItem(activity.getString(R.string.density_37), 8, "815"),
                DensityItem(activity.getString(R.string.density_38), 9, "681"),
                DensityItem(activity.getString(R.string.density_39), 0, "1560"),
                DensityItem(activity.getString(R.string.density_40), 1, "1690"),
                DensityItem(activity.getString(R.string.density_41), 2, "1429"),
            )
            Column(Modifier.fillMaxSize().background(colorResource(R.color.surface))) {
                ColoredHeader(activity.getString(R.string.table_density_title), true)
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
