/*
 * Draws the SI prefix table screen. It builds sixteen UnitItem rows from fixed HTML exponents,
 * prefix symbols and string resources. The rows go into a LazyColumn under ColoredHeader, after a
 * header row from showHeader, and showUnitItem draws each row with the activity passed along.
 */
package sitables

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.screens.UnitItem
import app.ui2.ActivityHolder
import app.util.ColoredHeader
import app.util.showHeader
import app.util.showUnitItem
import theme.AppTheme

/** The SI prefix table: a gradient header card above the sixteen prefixes, exa to atto. */
class SiTablesContent(val activity: Activity) {

    @Composable
    fun drawContent() {
        AppTheme(darkTheme = false, dynamicColor = false) {
            // The scrim uses the same colour resource that FormulaColors returns as the start of
            // pair 0.
            ActivityHolder(activity).drawScrim(colorResource(2131099714), 0.15f)
            // Exa to atto; only "da" is highlighted.
            val items = listOf(
                UnitItem("10<sup><small>18</small></sup>", "E", activity.getString(2131689857), activity.getString(2131689873), 0, false),
                UnitItem("10<sup><small>15</small></sup>", "P", activity.getString(2131689858), activity.getString(2131689874), 1, false),
                UnitItem("10<sup><small>12</small></sup>", "T", activity.getString(2131689865), activity.getString(2131689881), 2, false),
                UnitItem("10<sup><small>9</small></sup>", "G", activity.getString(2131689866), activity.getString(2131689882), 3, false),
                UnitItem("10<sup><small>6</small></sup>", "M", activity.getString(2131689867), activity.getString(2131689883), 4, false),
                UnitItem("10<sup><small>3</small></sup>", "k", activity.getString(2131689868), activity.getString(2131689884), 5, false),
                UnitItem("10<sup><small>2</small></sup>", "h", activity.getString(2131689869), activity.getString(2131689885), 7, false),
                UnitItem("10<sup><small>1</small></sup>", "da", activity.getString(2131689870), activity.getString(2131689886), 6, true),
                UnitItem("10<sup><small>-1</small></sup>", "d", activity.getString(2131689871), activity.getString(2131689887), 8, false),
                UnitItem("10<sup><small>-2</small></sup>", "c", activity.getString(2131689872), activity.getString(2131689888), 9, false),
                UnitItem("10<sup><small>-3</small></sup>", "m", activity.getString(2131689859), activity.getString(2131689875), 8, false),
                UnitItem("10<sup><small>-6</small></sup>", "\u00b5", activity.getString(2131689860), activity.getString(2131689876), 5, false),
                UnitItem("10<sup><small>-9</small></sup>", "n", activity.getString(2131689861), activity.getString(2131689877), 4, false),
                UnitItem("10<sup><small>-12</small></sup>", "p", activity.getString(2131689862), activity.getString(2131689878), 8, false),
                UnitItem("10<sup><small>-15</small></sup>", "f", activity.getString(2131689863), activity.getString(2131689879), 2, false),
                UnitItem("10<sup><small>-18</small></sup>", "a", activity.getString(2131689864), activity.getString(2131689880), 1, false),
            )
            // The column fills the screen on the same background colour resource the tab screens
            // use.
            Column(Modifier.fillMaxSize().background(colorResource(2131099752))) {
                ColoredHeader(activity.getString(2131689890), true)
                LazyColumn {
                    // showHeader is the first lazy item, so it scrolls away with the rows, while
                    // the coloured header above the LazyColumn stays in place.
                    item { showHeader(activity) }
                    // The list is not remembered, so it is rebuilt, with fresh getString calls, on
                    // each recomposition.
                    items(items) { showUnitItem(activity, it) }
                }
            }
        }
    }
}
