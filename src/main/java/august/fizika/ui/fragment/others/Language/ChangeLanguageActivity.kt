package august.fizika.ui.fragment.others.Language

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import language.LanguageContent
import language.LanguageState

class ChangeLanguageActivity : LocaleActivity() {
    /**
     * Assigned first in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageState: LanguageState

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so it is ready when the locale is applied
        languageState = LanguageState()

        super.onCreate(savedInstanceState)
        setContent {
            LanguageContent(this).drawLanguageScreen(languageState)
        }
    }


}
