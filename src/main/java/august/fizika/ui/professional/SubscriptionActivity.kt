/*
 * Shows the subscription screen through Compose around an activity-scoped BillingViewModel.
 * onCreate logs a start event and queries purchases before composing, and onDestroy ends the
 * billing connection.
 */
package august.fizika.ui.professional

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.billing.BillingViewModel
import app.subscription.ui.SubscriptionScreenContent
import august.fizika.ui.LocaleActivity
import analytics.Analytics

class SubscriptionActivity : LocaleActivity() {
    /**
     * Supplied lazily by viewModels(), so the queryPurchases call in onCreate is what first
     * creates it.
     */
    val viewModel: BillingViewModel by viewModels()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.getInstance().logEvent("Subcription_9000_START")
        viewModel.queryPurchases()
        setContent {
            SubscriptionScreenContent(this).drawScreen()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown, each time this activity is destroyed.
        viewModel.endConnection()
    }
}
