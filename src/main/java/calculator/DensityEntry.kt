/*
 * Draws a calculator screen for one stored formula and computes its results. drawContent loads the
 * formula once by the formulaId extra and keeps one text state per variable name. On every
 * recomposition it rebuilds the name-to-text map from those states. While any field is empty it
 * shows a FlagKey(2) item. Otherwise it hands the map to results, which puts the entries into each
 * definition and evaluates it through Calculator, and ResultRow draws each name and value pair.
 */
package calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.formula.ui2.TextFieldItem
import app.formulas.ui.FlagKey
import app.ui2.ActivityHolder
import app.util.ColoredHeader
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.ui.fragment.calculators.CalculatorActivity
import calc.Calculator
import colors.FormulaColors
import theme.AppTheme

/**
 * A formula's calculator: one field per variable the calculator names; once every field has a value,
 * the values its variablesMap defines are computed and shown.
 */
class DensityEntry(private val activity: CalculatorActivity) {

    @Composable
    fun drawContent() {
        AppTheme(false, false) {
            // This is read once per composition. A missing formulaId extra or an unknown id throws
            // NullPointerException through the !! operators.
            val formula = remember { FormulaViewModel(activity).readFormulaById(activity.intent.getStringExtra("formulaId")!!)!! }
            val calculator = formula.calculator!!
            // The start colour of the formula's gradient pair tints the scrim, the header and the
            // result dots.
            val color = FormulaColors.colorsOf(formula.color).first
            ActivityHolder(activity).drawScrim(color, 0.15f)
            // The text states are remembered along with the variable list, so typed text survives
            // recomposition while the values map below is rebuilt from them each time.
            val fields = remember { calculator.variableNames.map { it to mutableStateOf("") } }
            // A decimal comma counts as a dot, so "3,5" is 3.5.
            val values = fields.associate { (name, text) -> name to text.value.replace(",", ".") }
            Column(modifier = Modifier.fillMaxSize().background(colorResource(2131099752))) {
                ColoredHeader(formula.content!!.formulaName, true, color)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(fields) { (name, text) -> TextFieldItem(name, text)(this) }
                    // A field holding only spaces is not empty, so it counts as filled and goes on
                    // to evaluation.
                    if (values.values.any { it.isEmpty() }) {
                        item { FlagKey(2).FormulaContent() }
                    } else {
                        items(results(calculator.variablesMap, values)) { (name, value) -> ResultRow(color, name, value) }
                    }
                }
            }
        }
    }

    @Composable
    private fun ResultRow(color: Color, variableName: String, value: Double) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            HorizontalDivider(thickness = 1.dp, color = colorResource(2131099683))
            Row(modifier = Modifier.padding(vertical = 16.dp).padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(color))
                Spacer(modifier = Modifier.width(20.dp))
                Text(activity.getString(2131689548), color = colorResource(2131099847), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 12.dp)) {
                Text(variableName, color = colorResource(2131099847), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // %.4f follows the default locale, which may write a decimal comma; turning the
                // comma back into a dot shows 6.0 as "6.0000" in every locale.
                Text(String.format("%.4f", value).replace(",", "."), color = colorResource(2131099847), fontSize = 32.sp, fontWeight = FontWeight.Medium)
            }
            HorizontalDivider(thickness = 1.dp, color = colorResource(2131099683))
        }
    }
}

/**
 * The values a calculator's variablesMap defines ("F=m*a;E=m*c^2": name, '=', expression, ';' between
 * them), each computed with the entered [values] in place of the variable names. A value that cannot
 * be computed from what was entered is NaN.
 */
fun results(variablesMap: String, values: Map<String, String>): List<Pair<String, Double>> =
    variablesMap.split(';').filter { '=' in it }.map { definition ->
        val (name, expression) = definition.split('=', limit = 2).map { it.trim() }
        // Each entry is wrapped in parentheses so it stays one operand. With m = 2 and a = 1+2,
        // "m*a" becomes "(2)*(1+2)", which is 6, not 2*1+2. Words without an entry, such as sqrt,
        // pass through unchanged.
        val substituted = Regex("[A-Za-z_][A-Za-z0-9_]*").replace(expression) { word -> values[word.value]?.let { "($it)" } ?: word.value }
        // A trailing ';' leaves an empty piece, which the '=' filter drops. Errors the evaluator
        // raises as RuntimeException become NaN rather than ending the screen.
        name to try { Calculator.evaluate(substituted) } catch (e: RuntimeException) { Double.NaN }
    }
