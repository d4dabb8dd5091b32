package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

/**
 * Contains reusable composable functions related to text input fields.
 */
object InputFieldComposables {

    /**
     * Represents a composable for a text input field with an optional clear button.
     *
     * This composable allows users to enter and clear text. It features a TextField wrapped within a Box,
     * providing a seamless and user-friendly interface for text input.
     *
     * @param userInput The current text input, represented as a String.
     * @param onUserInputChange A function that is triggered whenever the text inside the TextField changes,
     * updating the state for `userInput`.
     * @param hintText The hint text shown when the field is empty.
     * @param modifier (Optional) A Modifier for customizing the layout, size, etc., of the composable.
     */
    @Composable
    fun TextInputField(
        userInput: String,
        onUserInputChange: (String) -> Unit,
        hintText: String,
        modifier: Modifier = Modifier
    ) {
        // Clip comes before background so the gray fill takes the 10dp rounded corners. The height
        // is fixed at 64dp whether or not the clear button is shown.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.light_gray), RectangleShape)
        ) {
            // The TextField takes all width not used by the clear button, so the button always
            // sits at the trailing edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Container and indicator colors are transparent so the Box's gray shows through
                // and no underline is drawn. The field's own focus and error states therefore
                // never change its background.
                TextField(
                    value = userInput,
                    onValueChange = remember(onUserInputChange) { { newValue: String -> onUserInputChange(newValue) } },
                    modifier = Modifier.weight(1f),
                    readOnly = false,
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.input_text),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    placeholder = { Text(text = hintText) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        errorContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )

                // Display a clear button if userInput is not empty
                if (userInput.isNotEmpty()) {
                    // Passing an empty string hides this button on the next composition, because
                    // it only shows for non-empty input. Its 60dp size fits inside the 64dp row.
                    IconButton(
                        onClick = remember(onUserInputChange) { { onUserInputChange("") } },
                        modifier = Modifier.size(60.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            }
        }
    }
}
