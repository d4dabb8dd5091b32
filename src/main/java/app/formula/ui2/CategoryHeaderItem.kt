/*
 * Wraps a category index so a lazy list item can draw the matching category card when invoked.
 */
package app.formula.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.util.CategoryCard

// Карточка категории формул.
class CategoryHeaderItem(
	private val index: Int,
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		CategoryCard(index)
	}
}
