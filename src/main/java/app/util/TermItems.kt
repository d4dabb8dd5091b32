/*
 * Adds one lazy-list row per term, each drawn by TermItem of a new TermsScreen(3) with the
 * MainActivity passed along.
 */
package app.util

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.terms.ui.TermsScreen
import august.fizika.MainActivity
import august.fizika.data.terms.TermsRealmModel

/** The terms tab's rows, one per term. */
fun LazyListScope.termItems(terms: List<TermsRealmModel>, activity: MainActivity) {
    items(terms) { TermsScreen(3).TermItem(it, activity) }
}
