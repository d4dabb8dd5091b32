package app.boil

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui2.ActivityHolder
import app.util.CategorySelector
import app.util.ColoredHeader
import app.util.BoilingPointRow
import august.fizika.R
import theme.AppTheme

/**
 * The clean form of TempBoilingComposable.kt (compiled, out of the build): boiling points at normal
 * pressure, liquids or gases as the selector above the grid chooses.
 */
class TempBoilingComposable(val activity: Activity) {

    @Composable
    fun drawScreen() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            var liquids by remember { mutableStateOf(true) }
            var data by remember { mutableStateOf(boilingPoints(activity, true)) }
            ActivityHolder(activity).drawScrim(colorResource(if (liquids) R.color.palette0_start else R.color.palette5_start), 0.15f)
            Column(Modifier.fillMaxSize().background(colorResource(R.color.surface))) {
                ColoredHeader(activity.getString(R.string.table_boiling_title), true)
                // The selector reports 0 for the first row (liquids) and 5 for the second (gases).
                CategorySelector(activity, liquids) {
                    liquids = it == 0
                    data = boilingPoints(activity, liquids)
                }
                LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(4.dp)) {
                    items(data.size) {
                        Column(Modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            BoilingPointRow(data, it)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Boiling points in °C at normal atmospheric pressure (101.325 kPa). BoilingPointRow shows `name` large
 * before "°C" and `temperature` under it, so each row is BoilingData(value, palette index, substance).
 */
fun boilingPoints(context: Context, liquids: Boolean): List<BoilingData> = if (liquids) listOf(
    BoilingData("100", 1, context.getString(R.string.boiling_water)),
    BoilingData("78.4", 2, context.getString(R.string.boiling_ethanol)),
    BoilingData("64.7", 3, context.getString(R.string.boiling_methanol)),
    BoilingData("56.1", 4, context.getString(R.string.boiling_acetone)),
    BoilingData("34.6", 5, context.getString(R.string.boiling_diethyl_ether)),
    BoilingData("80.1", 6, context.getString(R.string.boiling_benzene)),
    BoilingData("110.6", 7, context.getString(R.string.boiling_toluene)),
    BoilingData("61.2", 8, context.getString(R.string.boiling_chloroform)),
    BoilingData("76.7", 9, context.getString(R.string.boiling_carbon_tetrachloride)),
    BoilingData("46.2", 0, context.getString(R.string.boiling_carbon_disulfide)),
    BoilingData("118.1", 1, context.getString(R.string.boiling_acetic_acid)),
    BoilingData("100.8", 2, context.getString(R.string.boiling_formic_acid)),
    BoilingData("82.6", 3, context.getString(R.string.boiling_isopropanol)),
    BoilingData("68.7", 4, context.getString(R.string.boiling_hexane)),
    BoilingData("125.7", 5, context.getString(R.string.boiling_octane)),
    BoilingData("184.1", 6, context.getString(R.string.boiling_aniline)),
    BoilingData("197.3", 7, context.getString(R.string.boiling_ethylene_glycol)),
    BoilingData("290", 8, context.getString(R.string.boiling_glycerol)),
    BoilingData("337", 9, context.getString(R.string.boiling_sulfuric_acid)),
    BoilingData("356.7", 0, context.getString(R.string.boiling_mercury)),
) else listOf(
    BoilingData("-268.9", 1, context.getString(R.string.boiling_helium)),
    BoilingData("-252.9", 2, context.getString(R.string.boiling_hydrogen)),
    BoilingData("-246.1", 3, context.getString(R.string.boiling_neon)),
    BoilingData("-195.8", 4, context.getString(R.string.boiling_nitrogen)),
    BoilingData("-191.5", 5, context.getString(R.string.boiling_carbon_monoxide)),
    BoilingData("-188.1", 6, context.getString(R.string.boiling_fluorine)),
    BoilingData("-185.8", 7, context.getString(R.string.boiling_argon)),
    BoilingData("-183.0", 8, context.getString(R.string.boiling_oxygen)),
    BoilingData("-161.5", 9, context.getString(R.string.boiling_methane)),
    BoilingData("-153.4", 0, context.getString(R.string.boiling_krypton)),
    BoilingData("-111.9", 1, context.getString(R.string.boiling_ozone)),
    BoilingData("-108.1", 2, context.getString(R.string.boiling_xenon)),
    BoilingData("-103.7", 3, context.getString(R.string.boiling_ethylene)),
    BoilingData("-88.5", 4, context.getString(R.string.boiling_ethane)),
    BoilingData("-61.7", 5, context.getString(R.string.boiling_radon)),
    BoilingData("-60.3", 6, context.getString(R.string.boiling_hydrogen_sulfide)),
    BoilingData("-42.1", 7, context.getString(R.string.boiling_propane)),
    BoilingData("-34.0", 8, context.getString(R.string.boiling_chlorine)),
    BoilingData("-33.3", 9, context.getString(R.string.boiling_ammonia)),
    BoilingData("-10.0", 0, context.getString(R.string.boiling_sulfur_dioxide)),
    BoilingData("-0.5", 1, context.getString(R.string.boiling_butane)),
)
