/*
 * Builds the second paywall as one scrolling column of PaywallScreen sections. It reads the 1- and
 * 12-month prices from the activity's view model when the screen is composed. Each of the four
 * purchase buttons gets its own SubscriptionPurchaseClick, built from the same view model and
 * activity but a different number: 2 and 3 for the top plan selector, 4 and 5 for the lower
 * options.
 */
package subscription2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pricing.ui.PaywallScreen
import app.subscription.ui.SubscriptionPurchaseClick
import august.fizika.ui.professional2.Subscription2Activity

/**
 * The subscription-2 screen: 1 and 12 months at the top, features, rating and a review, then 1 and 12
 * months again with the legal text. Its sections are those of the compiled PaywallScreen.kt.
 */
class Subscription2Content(private val activity: Subscription2Activity) {

    @Composable
    fun drawScreen() {
        val viewModel = activity.viewModel
        // Any price that is still null shows as "----", as on the other paywalls.
        val price1Month = viewModel.month1Price.value ?: "----"
        val price12Month = viewModel.month12Price.value ?: "----"
        // The column scrolls because the sections together can be taller than the window.
        // fillMaxSize lets the column take the whole screen.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Each button's lambda builds a new SubscriptionPurchaseClick on every tap and invokes
            // it at once. Only the number differs between the buttons.
            PaywallScreen().PlanSelector(
                price1Month, price12Month,
                { SubscriptionPurchaseClick(viewModel, activity, 2)() }, { SubscriptionPurchaseClick(viewModel, activity, 3)() }
            )
            PaywallScreen().FeatureList()
            PaywallScreen().RatingSummary()
            PaywallScreen().ReviewCard(activity)
            PaywallScreen().SubscriptionOptions(
                activity, viewModel, price1Month, price12Month,
                { SubscriptionPurchaseClick(viewModel, activity, 4)() }, { SubscriptionPurchaseClick(viewModel, activity, 5)() }
            )
        }
    }
}
