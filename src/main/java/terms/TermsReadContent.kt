/*
 * Shows one term's page. It loads the term named by the activity's termId extra once, tints the
 * status-bar scrim and header with the term's first colour, and lays out the name and description
 * under a fixed header. It always uses the light, non-dynamic AppTheme.
 */
package terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.formula.ui.FormulaComposables
import app.ui2.ActivityHolder
import app.util.ColoredHeader
import august.fizika.data.terms.TermsViewModel
import august.fizika.ui.fragment.terms.TermsRead
import colors.FormulaColors
import theme.AppTheme

/** A term's page: the term's colour on the status bar and header, its name and its description. */
class TermsReadContent(private val activity: TermsRead) {

    @Composable
    fun drawScreen() {
        AppTheme(false, false) {
            // The termId extra and a stored term with content are required, as for a formula's page.
            val term = remember { TermsViewModel(activity).readTermsById(activity.intent.getStringExtra("termId")!!)!! }
            val name = term.content!!.termName
            // colorsOf returns a pair, and only its first colour is used, for the scrim, the
            // header and the label alike.
            val color = FormulaColors.colorsOf(term.color).first
            ActivityHolder(activity).drawScrim(color, 0.15f)
            Column(modifier = Modifier.fillMaxSize().background(colorResource(2131099752))) {
                ColoredHeader(name, true, color)
                // Only this inner column scrolls, so the header stays in place while a long
                // description moves under it.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    FormulaComposables().LabeledValue(color, name, "", term.content!!.termDescription, true)
                }
            }
        }
    }
}
