/*
 * Wraps LanguagePicker in AppTheme with dark theme and dynamic colour off, passing it the activity
 * and the LanguageState that saves the choice.
 */
package language

import androidx.compose.runtime.Composable
import app.util.LanguagePicker
import august.fizika.ui.fragment.others.Language.ChangeLanguageActivity
import theme.AppTheme

/** The language screen of [activity]: the picker in the app theme. */
class LanguageContent(val activity: ChangeLanguageActivity) {

    @Composable
    fun drawLanguageScreen(languageState: LanguageState) {
        AppTheme(darkTheme = false, dynamicColor = false) {
            LanguagePicker(activity, languageState)
        }
    }
}
