/*
 * Draws the description of the formula at index, read through the given view model, as one
 * lazy-list item.
 */
package app.formula.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.formula.ui.FormulaScreen
import august.fizika.data.formuls.FormulaViewModel

// Описание формулы с номером [index].
class FormulaListItem(
	private val viewModel: FormulaViewModel,
	private val index: Int,
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		val formulas = FormulaScreen()
		formulas.Description(index, viewModel)
	}
}
