/*
 * Logs one launch event, then sets the content to the Compose screen drawn by SiTablesContent.
 */
package august.fizika.ui.fragment.tables.PristavkiSi

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import sitables.SiTablesContent
import analytics.Analytics

class SiTablesActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intSource = 401
        // The concatenation yields "LaunchScreen_401", logged once per onCreate.
        Analytics.getInstance().logEvent("LaunchScreen_" + intSource.toString())
        setContent {
            SiTablesContent(this).drawContent()
        }
    }
}
