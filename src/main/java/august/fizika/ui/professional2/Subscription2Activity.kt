/*
 * Shows the second subscription screen through Compose around an activity-scoped BillingViewModel.
 * onCreate logs a start event and queries purchases before composing, and onDestroy ends the
 * billing connection.
 */
package august.fizika.ui.professional2

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.billing.BillingViewModel
import august.fizika.ui.LocaleActivity
import subscription2.Subscription2Content
import analytics.Analytics

class Subscription2Activity : LocaleActivity() {
    /**
     * Supplied lazily by viewModels(), so the queryPurchases call in onCreate first creates it.
     */
    val viewModel: BillingViewModel by viewModels()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.getInstance().logEvent("Subcription_9001_START")
        viewModel.queryPurchases()

        setContent {
            Subscription2Content(this).drawScreen()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        viewModel.endConnection()
    }
}
