/*
 * Logs one launch event, then sets the content to the Compose screen drawn by TermsReadContent.
 */
package august.fizika.ui.fragment.terms

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import terms.TermsReadContent
import analytics.Analytics

class TermsRead : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intSource = 202
        // The concatenation yields "LaunchScreen_202".
        Analytics.getInstance().logEvent("LaunchScreen_" + intSource.toString())
        setContent {
            TermsReadContent(this).drawScreen()
        }
    }
}
