package language

import androidx.compose.ui.graphics.Color

/** One entry of the language picker: badge colour, language code, English and native names, badge label. */
data class LanguageItem(
    val color: Color,
    val code: String,
    val name: String,
    val nativeName: String,
    val label: String,
)
