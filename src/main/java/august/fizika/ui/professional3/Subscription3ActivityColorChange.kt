/*
 * Renders a scrolling paywall in Compose and routes each price button to a purchase flow on an
 * activity-scoped BillingViewModel. onCreate queries purchases first, then composes
 * ColorChangeContent with the activity itself as the context. The content reads four prices from
 * the view model and draws a period header colored from the first two theme colors. Below it come
 * feature, rating, review and lifetime sections from PaywallScreen. onDestroy ends the billing
 * connection, pairing with the query made in onCreate.
 */
package august.fizika.ui.professional3

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import billing.BillingConstants
import app.billing.BillingViewModel
import app.billing.ui2.ProfileUiHelper
import app.pricing.ui.PaywallScreen
import theme.ThemeColors
import august.fizika.ui.LocaleActivity

class Subscription3ActivityColorChange : LocaleActivity() {
    private val viewModel: BillingViewModel by viewModels()
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Composable body of the paywall. Each click handler calls launchPurchaseFlow with one
     * BillingConstants product id; for example, the 12-month buttons in both sections pass
     * SUB_EDU__ID.
     */
    @Composable
    fun ColorChangeContent(
        context: Context,
        viewModel : BillingViewModel
    ) {
        // The Elvis fallback shows a null price, such as one the view model has not filled yet, as
        // "----"; the three subscription prices below do the same.
        val priceLifetime = viewModel.lifetimePrice.value ?: "----"
        val price1Month = viewModel.month1Price.value ?: "----"
        val price6Month = viewModel.month6Price.value ?: "----"
        val price12Month = viewModel.month12Price.value ?: "----"

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Index 0 becomes the header's start color, and index 1 both its end color and the
            // background passed to the review and lifetime sections. colors() must return at least
            // two entries, or indexing throws.
            val themeColor = ThemeColors.colors()
            val backgroundRRR = themeColor[0]
            val background = themeColor[1]
            // The header handlers cast context to Activity before starting a purchase. That cast
            // holds only because onCreate passes the activity itself.
            ProfileUiHelper().drawInstallScreen(
                startColor = backgroundRRR, endColor = background,
                price1Month, price6Month, price12Month,
                click1month = {
                    viewModel.launchPurchaseFlow(
                        context as android.app.Activity,
                        BillingConstants.SUB_EDU_ID_1_MONTH
                    )
                },
                click6month = {
                    viewModel.launchPurchaseFlow(
                        context as android.app.Activity,
                        BillingConstants.SUB_EDU_ID_6_MONTH
                    )
                },
                click12month = {
                    viewModel.launchPurchaseFlow(
                        context as android.app.Activity,
                        BillingConstants.SUB_EDU__ID
                    ) // month12Price
                }
            )
            // Each section comes from a new PaywallScreen instance, and the call order here is the
            // order they stack in the scrolling Column.
            PaywallScreen().FeatureList()
            PaywallScreen().RatingSummary()

            PaywallScreen().ReviewCard(context, background)

            // Receives the 6- and 12-month handlers of the buttons above, so both sections
            // launch identical purchase flows, and the lifetime purchase.
            PaywallScreen().LifetimeOptions(
                context, viewModel, background,
                priceLifetime,
                price1Month, price6Month, price12Month,
                clickLifetime = {
                    viewModel.launchPurchaseFlow(context, BillingConstants.LIFETIME_ID)
                },
                click6month = {
                    viewModel.launchPurchaseFlow(context, BillingConstants.SUB_EDU_ID_6_MONTH)
                },
                click12month = {
                    viewModel.launchPurchaseFlow(context, BillingConstants.SUB_EDU__ID) // month12Price
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.queryPurchases()
        setContent {
            // Passes the activity as context, along with the same view model that onCreate has
            // just asked to query purchases.
            ColorChangeContent(this, viewModel)
        }
    }
    /**
     * endConnection runs after the superclass teardown, on every destroy of this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.endConnection()
    }
}
