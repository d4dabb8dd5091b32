/*
 * Renders a formula as large, centred text. markup turns the formula's sup and sub tags into
 * smaller, raised or lowered spans.
 */
package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import august.fizika.R

/** Shows a formula written with HTML-style <sup> and <sub> markup. */
object FormulaView {
    @Composable
    fun Render(formula: String) {
        Text(
            text = markup(formula),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.cold_text),
            fontSize = 30.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    /** <sup>…</sup> raises, <sub>…</sub> lowers, both smaller; they nest; any other tag is dropped. */
    fun markup(formula: String): AnnotatedString = buildAnnotatedString {
        var last = 0
        // The pattern matches any tag, opening or closing. Group 1 holds the optional slash and
        // group 2 the tag name. Text between tags is copied unchanged.
        for (tag in Regex("<(/?)([a-zA-Z]+)[^>]*>").findAll(formula)) {
            append(formula.substring(last, tag.range.first))
            // last moves past every tag, including unknown ones, so those tags are removed from
            // the output rather than shown.
            last = tag.range.last + 1
            val shift = when (tag.groupValues[2].lowercase()) {
                "sup" -> BaselineShift.Superscript
                "sub" -> BaselineShift.Subscript
                else -> continue
            }
            // An opening tag pushes a style, and a closing sup or sub pops the style pushed last,
            // which makes nesting work. For example, x<sup>2</sup> gives x followed by a raised 2
            // at 0.7em.
            if (tag.groupValues[1].isEmpty()) pushStyle(SpanStyle(fontSize = 0.7.em, baselineShift = shift)) else pop()
        }
        // Appends the text after the last tag, or the whole string when there was no tag.
        append(formula.substring(last))
    }
}
