/*
 * Builds the terms screen in Compose: it logs a launch event once, keeps the search text in state,
 * and hands each change of that text to the view model's search. The title, the input field and a
 * body chosen from the view model's current data are stacked in a full-size column. The search
 * text, the hint and the shown list live in remembered state.
 */
package app.util

import august.fizika.MainActivity
import august.fizika.R
import august.fizika.data.terms.TermsViewModel
import app.formula.ui.FormulaComposables
import app.terms.ui.TermsScreen as TermsScreenView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import analytics.Analytics
import app.util.InputFieldComposables.TextInputField

object TermsScreenHelpers {
    /**
     * Composable function for the "Terms" screen.
     *
     * Shows a title, a search field and either the search result, the terms screen or the list
     * of terms from the provided [TermsViewModel].
     *
     * @param activity The hosting `MainActivity`.
     * @param termsViewModel The [TermsViewModel] providing the term data and data access.
     */
    @Composable
    fun TermsScreen(activity: MainActivity, termsViewModel: TermsViewModel) {
        // Keyed on Unit, so the event is logged once when the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_2") }

        var inputText by remember { mutableStateOf("") }
        // The hint is picked once and kept across recompositions, so it stays the same while the
        // user types.
        val hint by remember { mutableStateOf(termsViewModel.getRandomTermsName()) }

        // Restarts whenever inputText changes and runs the search for the new text; a run still in
        // progress is cancelled first.
        LaunchedEffect(inputText) {
            termsViewModel.searchTerms(inputText)
        }

        Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.surface))) {
            OptionalHeader(activity.getString(R.string.filter_terms), false)

            TextInputField(
                inputText,
                { inputText = it },
                hint,
                Modifier.padding(horizontal = 8.dp)
            )

            // Branch order matters: no data with typed text shows the search-result text for that
            // input, no data with empty text shows the terms info, and anything else shows the
            // list.
            when {
                termsViewModel.getDataRealm().isEmpty() && inputText.length > 0 -> FormulaComposables().SearchResultText(inputText)
                termsViewModel.getDataRealm().isEmpty() -> TermsScreenView(3).TermsInfo(termsViewModel)
                else -> {
                    // Remembered without a key, so the list is read when this branch first
                    // composes and is kept while the branch stays in composition.
                    val terms = remember { mutableStateOf(termsViewModel.getDataRealm()) }

                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        termItems(terms.value, activity)
                    }
                }
            }
        }
    }

}
