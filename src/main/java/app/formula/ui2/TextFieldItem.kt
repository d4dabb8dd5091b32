package app.formula.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.InputFieldComposables.TextInputField

// Поле ввода, связанное с состоянием [data].
class TextFieldItem(
	private val label: String,
	private val data: MutableState<String>,
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		val value = data.value
		// The lambda is remembered per data and writes straight into it. Reading data.value above
		// recomposes the field with the new text.
		val onValueChange = remember(data) { { newText: String -> data.value = newText } }
		val modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 2.dp)
		TextInputField(value, onValueChange, label, modifier)
	}
}
