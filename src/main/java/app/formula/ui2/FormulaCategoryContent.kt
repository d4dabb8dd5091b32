/*
 * Shows one formula category screen. The category number comes from the intent extra and defaults
 * to 1. It selects the style whose name heads the column and whose color tints the scrim above the
 * category's formula list. Any kind other than 0 builds a kind-0 instance inside the app theme, so
 * both paths draw the same content.
 */
package app.formula.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.ui2.ActivityHolder
import app.util.Header
import app.util.FormulaList
import app.util.categoryStyles
import august.fizika.R
import august.fizika.ui.fragment.formuls.FormulsCategorySimple
import analytics.Analytics
import theme.AppTheme

/** Раздел формул: при [kind] 0 — само содержимое, иначе — оно же внутри темы приложения. */
class FormulaCategoryContent(
	private val simple: FormulsCategorySimple,
	private val kind: Int,
) {

	@Composable
	operator fun invoke() {
		when (kind) {
			0 -> show()
			else -> AppTheme(false, false) {
				FormulaCategoryContent(simple, 0)()
			}
		}
	}

	@Composable
	private fun show() {
		val num = simple.intent.getIntExtra("categoryNumber", 1)
		// The style list must have an entry at num; a number outside its range throws here.
		val toolbar = categoryStyles(simple)[num]
		Analytics.getInstance().logEvent("FormulaCategory_$num")

		ActivityHolder(simple).drawScrim(categoryStyles(LocalContext.current)[num].color, 0.15f)
		Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.surface))) {
			Header(toolbar.name, 24)

			FormulaList(num, simple.viewModel)
		}
	}
}
