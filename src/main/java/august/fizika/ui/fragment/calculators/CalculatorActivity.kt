/*
 * Opens a Compose screen drawn by DensityEntry, after logging one launch event whose name is built
 * from a fixed number.
 */
package august.fizika.ui.fragment.calculators

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import analytics.Analytics
import calculator.DensityEntry

class CalculatorActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intSource = 30000
        // The event name comes out as "LaunchScreen_30000". It is logged on every onCreate, so a
        // recreated activity logs it again.
        Analytics.getInstance().logEvent("LaunchScreen_" + intSource.toString())
        setContent {
            DensityEntry(this).drawContent()
        }
    }
}
