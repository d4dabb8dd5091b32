/*
 * Logs one launch event, then sets the content to the Compose screen drawn by
 * TempBoilingComposable.
 */
package august.fizika.ui.fragment.tables.Boiling

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import app.boil.TempBoilingComposable
import analytics.Analytics

class TempBoilingActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intSource = 403
        // The concatenation yields "LaunchScreen_403", logged once per onCreate.
        Analytics.getInstance().logEvent("LaunchScreen_" + intSource.toString())
        setContent {
            TempBoilingComposable(this).drawScreen()
        }
    }
}
