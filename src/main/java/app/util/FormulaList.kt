/*
 * Shows a category's search field over its matching formulas. Each change to the text reruns the
 * view model's search, and the list renders whatever dataRealm then holds.
 */
package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.formula.ui.FormulaComposables
import app.util.InputFieldComposables.TextInputField
import august.fizika.data.formuls.FormulaViewModel

/**
 * A category's formulas: a search field whose hint is a random formula of the category, and the
 * category's formulas whose name or description holds the typed text, or the "nothing found" page.
 */
@Composable
fun FormulaList(category: Int, formulaViewModel: FormulaViewModel) {
    var inputText by remember { mutableStateOf("") }
    // This is remembered without a key, so the hint is picked once and keeps its value across
    // recompositions, even if category changes.
    val hint by remember { mutableStateOf(formulaViewModel.getRandomFormulaNameInCategory(category)) }
    // It is keyed on the text, so each change cancels the running search and starts another; the
    // first composition also runs it with the empty string.
    LaunchedEffect(inputText) {
        formulaViewModel.searchFormulasCategory(inputText, category)
    }
    TextInputField(inputText, { inputText = it }, hint, Modifier.padding(8.dp))
    // When the text is empty and there are no results, the empty list is shown instead of the
    // nothing-found page.
    if (formulaViewModel.dataRealm.isEmpty() && inputText.isNotEmpty()) {
        FormulaComposables().SearchResultText(inputText)
    } else {
        val context = LocalContext.current
        LazyColumn {
            itemsIndexed(formulaViewModel.dataRealm) { index, formula ->
                FormulaComposables().FormulaItem(formula, context, position = index)
            }
        }
    }
}
