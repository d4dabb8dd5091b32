/*
 * Renders the same scrolling paywall as the color-changing variant, except that the period buttons
 * get a background chosen at random from eight color resources. onCreate queries purchases on the
 * activity-scoped BillingViewModel, then composes StaticContent with the activity as context.
 * Every button hands a BillingConstants product id to launchPurchaseFlow, and null prices display
 * as "----". onDestroy ends the billing connection after the superclass teardown.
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
import androidx.compose.ui.res.colorResource
import billing.BillingConstants
import app.billing.BillingViewModel
import app.billing.ui2.FontHelper
import app.pricing.ui.PaywallScreen
import theme.ThemeColors
import august.fizika.R
import august.fizika.ui.LocaleActivity
import util.Randomizer

class Subscription3ActivityStatic : LocaleActivity() {
    private val viewModel: BillingViewModel by viewModels()
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Composable body of the paywall. It draws the period buttons, then feature, rating, review
     * and lifetime sections in one vertically scrolling Column.
     */
    @Composable
    fun StaticContent(
        context: Context,
        viewModel : BillingViewModel
    ) {
        // A null price shows as "----" instead of failing, and the three subscription prices below
        // follow the same rule.
        val priceLifetime = viewModel.lifetimePrice.value ?: "----"
        val price1Month = viewModel.month1Price.value ?: "----"
        val price6Month = viewModel.month6Price.value ?: "----"
        val price12Month = viewModel.month12Price.value ?: "----"

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            val themeColor = ThemeColors.colors()
            // Only index 1 of the theme colors is used here: as the buttons' second color, and as
            // the background of the review and lifetime sections.
            val background = themeColor[1]

            // Pick one of the preset colors at random
            val randomStaticInt = Randomizer.getInt(0, 7)
            // Maps the random int to a color resource; for example, 3 gives paywall_bg4 and 4
            // gives palette5_end. Any value outside 0 to 7 falls through to
            // paywall_button_fallback. The pick is not wrapped in remember, so it runs again
            // whenever this block recomposes.
            val randomBackground = when (randomStaticInt) {
                0 -> colorResource(R.color.paywall_bg1)
                1 -> colorResource(R.color.paywall_bg2)
                2 -> colorResource(R.color.paywall_bg3)
                3 -> colorResource(R.color.paywall_bg4)
                4 -> colorResource(R.color.palette5_end)
                5 -> colorResource(R.color.palette2_end)
                6 -> colorResource(R.color.paywall_bg5)
                7 -> colorResource(R.color.paywall_bg6)
                else -> colorResource(R.color.paywall_button_fallback)
            }

            // Only the one-month handler casts context to Activity; the 6- and 12-month handlers
            // pass the Context straight to launchPurchaseFlow.
            FontHelper().drawPeriodButtons(
                    randomBackground, background, price1Month, price6Month, price12Month,
                    click1month = {
                        viewModel.launchPurchaseFlow(
                        context as android.app.Activity, BillingConstants.SUB_EDU_ID_1_MONTH )
                    },
                    click6month = {
                        viewModel.launchPurchaseFlow(context, BillingConstants.SUB_EDU_ID_6_MONTH)
                    },
                    click12month = {
                        viewModel.launchPurchaseFlow(context, BillingConstants.SUB_EDU__ID) // month12Price
                    }
                )

            // Each section comes from a new PaywallScreen instance and stacks in call order.
            PaywallScreen().FeatureList()
            PaywallScreen().RatingSummary()

            // The review card is given the theme's index-1 color, not the randomly picked one.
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

    /**
     * Purchases are queried before setContent, so the content composes against a view model that
     * has already been asked for purchase data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.queryPurchases()
        setContent {
            StaticContent(this, viewModel)
        }
    }
    /**
     * Ends the billing connection each time the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.endConnection()
    }
}
