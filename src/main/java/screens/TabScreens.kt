/*
 * Draws three of the main tabs as composables over MainActivity: a searchable formula list, a grid
 * of calculator cards gated by subscription, and a list of table screens. Each tab logs its own
 * analytics screen event when it enters composition and sits on the same background colour under
 * an OptionalHeader. Each reads its data from the view model it is given; these composables start
 * the loads but do not fill the data themselves.
 */
package screens

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import app.billing.BillingViewModel
import app.formula.ui.FormulaComposables
import app.formula.ui2.SpacerItem
import app.formulas.ui.FlagKey
import app.util.InputFieldComposables.TextInputField
import app.util.OptionalHeader
import app.util.categoryStyles
import august.fizika.MainActivity
import august.fizika.R
import august.fizika.data.calc.CalcViewModel
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.ui.fragment.tables.Boiling.TempBoilingActivity
import august.fizika.ui.fragment.tables.Density.DensityTableActivity
import august.fizika.ui.fragment.tables.PristavkiSi.SiTablesActivity
import navigation.openCalculator
import navigation.openSubscription

/**
 * The formulas tab: a search field whose hint is a random formula name; with no text, the category
 * cards; with text, the formulas whose name or description holds it, or the "nothing found" page.
 */
@Composable
fun FormulaScreen(activity: MainActivity, billingViewModel: BillingViewModel, formulaViewModel: FormulaViewModel) {
    // LaunchedEffect(Unit) runs once each time the tab enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_1") }
    var inputText by remember { mutableStateOf("") }
    // The hint is remembered once, so it stays the same name while the tab stays composed instead
    // of changing on each keystroke.
    val hint by remember { mutableStateOf(formulaViewModel.getRandomFormulaName()) }
    // A new inputText restarts this effect, cancelling one that is still running for older text.
    LaunchedEffect(inputText) {
        formulaViewModel.searchFormulas(inputText)
    }
    Column(modifier = Modifier.fillMaxSize().background(colorResource(2131099752))) {
        OptionalHeader(activity.getString(R.string.formulas_title), false)
        // The field is controlled: every keystroke writes inputText, which recomposes the screen
        // and restarts the search effect.
        TextInputField(inputText, { inputText = it }, hint, Modifier.padding(horizontal = 8.dp))
        // The branches are checked in order, so empty text always shows the categories, whatever
        // dataRealm holds.
        when {
            inputText.isEmpty() -> LazyVerticalGrid(GridCells.Fixed(2), contentPadding = PaddingValues(4.dp)) {
                // Each card receives its position in the style list as well as the style.
                itemsIndexed(categoryStyles(activity)) { i, style -> FormulaComposables().CategoryCard(style, i, activity) }
                item { SpacerItem(this) }
            }
            // With text entered, an empty dataRealm shows the nothing-found page for that text.
            formulaViewModel.dataRealm.isEmpty() -> FormulaComposables().SearchResultText(inputText)
            else -> FormulaComposables().FormulaScreen(formulaViewModel, activity)
        }
    }
}

/**
 * The calculators tab: the formulas that have a calculator, as cards; a card opens the calculator for
 * a subscriber and the paywall for anyone else. The list is read again each time the tab shows, so
 * formulas stored since the start appear.
 */
@Composable
fun CalcScreen(activity: MainActivity, billingViewModel: BillingViewModel, calcViewModel: CalcViewModel) {
    LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_3") }
    val hasSubscription = billingViewModel.rememberHasSubscription()
    LaunchedEffect(Unit) {
        // This refreshes calcRealm each time the tab enters composition; the grid shows whatever
        // the view model holds.
        calcViewModel.getRecordsWithCalculator()
    }
    Column(modifier = Modifier.fillMaxSize().background(colorResource(2131099752))) {
        OptionalHeader(activity.getString(R.string.calc_title), false)
        // The grid has two fixed columns, and each formula in calcRealm becomes one FlagKey(1)
        // card.
        LazyVerticalGrid(GridCells.Fixed(2), contentPadding = PaddingValues(4.dp)) {
            items(calcViewModel.calcRealm) { formula ->
                FlagKey(1).FormulaCard(activity, formula, Modifier.clickable {
                    // hasSubscription.value is read inside the click handler, so each tap uses the
                    // subscription state of that moment.
                    if (hasSubscription.value) openCalculator(activity, formula.id) else openSubscription(activity)
                })
            }
            item { SpacerItem(this) }
        }
    }
}

/** The tables tab: SI prefixes, boiling temperatures and densities, each opening its table. */
@Composable
fun AddedScreen(activity: MainActivity) {
    LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_4") }
    // The list is built on each recomposition; each row carries the Activity class its click
    // starts.
    val tables = listOf(
        TableRow(activity.getString(2131689890), activity.getString(2131689889), colorResource(2131099769), SiTablesActivity::class.java),
        TableRow(activity.getString(2131689545), activity.getString(2131689544), colorResource(2131099771), TempBoilingActivity::class.java),
        TableRow(activity.getString(2131689632), activity.getString(2131689631), colorResource(2131099772), DensityTableActivity::class.java)
    )
    Column(modifier = Modifier.fillMaxSize().background(colorResource(2131099752))) {
        OptionalHeader(activity.getString(2131689909), false)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // clickable comes before padding, so the touch area covers the padded row, not only
            // its content.
            items(tables) { table ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { activity.startActivity(Intent(activity, table.target)) }
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(50.dp).clip(CircleShape).background(table.color),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge shows the title's first character, so every title must be
                        // non-empty or first() throws NoSuchElementException.
                        Text(table.title.first().toString(), color = colorResource(2131099676), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        Text(table.title, color = colorResource(2131099847), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Text(
                            table.subtitle, color = colorResource(2131099847), fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold, lineHeight = 19.sp, maxLines = 5
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds one row of the tables tab: its two texts, its badge colour and the activity class its
 * click starts.
 */
private class TableRow(val title: String, val subtitle: String, val color: Color, val target: Class<*>)
