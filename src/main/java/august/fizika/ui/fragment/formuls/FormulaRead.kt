/*
 * Shows formula-reading content through Compose and holds an activity-scoped billing view model.
 * Purchases are queried right after creation, and the billing connection is ended in onDestroy.
 */
package august.fizika.ui.fragment.formuls

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.billing.BillingViewModel
import august.fizika.ui.LocaleActivity
import app.formula.ui2.FormulaReadContent
import analytics.Analytics

class FormulaRead : LocaleActivity() {
    val viewModel: BillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intSource = 102
        // The concatenation produces the event name "LaunchScreen_102".
        Analytics.getInstance().logEvent("LaunchScreen_" + intSource.toString())
        viewModel.queryPurchases()
        setContent {
            // Constructs FormulaReadContent with the activity and 1, then invokes that object as a
            // composable function.
            FormulaReadContent(this, 1)()
        }
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
    override fun onDestroy() {
        super.onDestroy()
        viewModel.endConnection()
    }
}
