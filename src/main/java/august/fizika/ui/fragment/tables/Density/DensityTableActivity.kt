/*
 * Logs one launch event, then sets the content to the Compose table drawn by DensityTableLambda.
 */
package august.fizika.ui.fragment.tables.Density

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import app.density.DensityTableLambda
import analytics.Analytics

class DensityTableActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intSource = 404
        // The concatenation yields "LaunchScreen_404", logged once per onCreate.
        Analytics.getInstance().logEvent("LaunchScreen_" + intSource.toString())
        setContent {
            DensityTableLambda(this).drawContent()
        }
    }
}
