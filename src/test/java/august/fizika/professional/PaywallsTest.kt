/*
 * Drives the four paywall activities, all Compose, through a shared base. shows() scrolls to each
 * text to prove it exists. buy() taps a plan and reads back which product a purchase was asked
 * for. Without a store, BillingViewModel logs "No product details for <id>" under its tag, and
 * buy() collects the ids from those lines after clearing the log. It also asserts that the
 * subscription state stays false. One test feeds onPurchasesUpdated a purchase by hand to reach
 * the subscriber view.
 */
package august.fizika.professional

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.billing.BillingViewModel
import august.fizika.ui.professional.SubscriptionActivity
import august.fizika.ui.professional2.Subscription2Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import august.fizika.ui.professional3.Subscription3ActivityColorChange
import august.fizika.ui.professional3.Subscription3ActivityStatic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The paywalls open with their plans (prices still placeholders), and each plan starts its purchase, which with no store leaves the app unpaid. */
abstract class PaywallTest<A : ComponentActivity> {
    abstract val compose: AndroidComposeTestRule<ActivityScenarioRule<A>, A>

    /**
     * Takes the first node with the text, since some texts appear more than once. performScrollTo
     * fails if there is none.
     */
    fun shows(vararg texts: String) = texts.forEach { compose.onAllNodesWithText(it)[0].performScrollTo() }

    /** Taps [text] (the [index]-th such node) and returns the products whose purchase the view model was asked to start. */
    fun buy(text: String, index: Int = 0): List<String> {
        // Clearing the log first means only messages from this tap are returned.
        ShadowLog.clear()
        compose.onAllNodesWithText(text)[index].performScrollTo().performClick()
        compose.waitForIdle()
        // The purchase never completes, so the app stays unpaid after every tap.
        assertFalse(ViewModelProvider(compose.activity)[BillingViewModel::class.java].subscriptionState().value)
        return ShadowLog.getLogsForTag("BillingViewModel").map { it.msg }.filter { it.startsWith("No product details for ") }
            .map { it.removePrefix("No product details for ") }
    }
}

@RunWith(RobolectricTestRunner::class)
class Subscription3StaticTest : PaywallTest<Subscription3ActivityStatic>() {
    @get:Rule
    override val compose = createAndroidComposeRule<Subscription3ActivityStatic>()

    @Test
    fun showsPlansFeaturesAndLinks() = shows(
        "PROFESSIONAL", "1 month:", "6 months:", "12 months:", "----", "Formula calculator", "Support the project",
        "4.5", "Choose your plan", "Forever", "Terms of use | Privacy policy", "Manage your subscription"
    )

    @Test
    fun termsLinkOpensThePrivacyPage() {
        compose.onNodeWithText("Terms of use | Privacy policy").performScrollTo().performClick()
        assertEquals("https://app.example/privacy-policy", shadowOf(compose.activity).nextStartedActivity.dataString)
    }

    @Test
    fun eachPlanStartsItsPurchase() {
        assertEquals(listOf("month1"), buy("1 month:"))
        assertEquals(listOf("month6"), buy("6 months:"))
        // "12 months:" appears twice on this screen, and the second node is the one that starts
        // month12.
        assertEquals(listOf("month12"), buy("12 months:", 1))
        assertEquals(listOf("lifetime"), buy("Forever"))
    }
}

@RunWith(RobolectricTestRunner::class)
class Subscription3ColorChangeTest : PaywallTest<Subscription3ActivityColorChange>() {
    @get:Rule
    override val compose = createAndroidComposeRule<Subscription3ActivityColorChange>()

    @Test
    fun showsPlansAndStartsPurchases() {
        shows("1 month:", "Formula calculator", "Forever", "Terms of use | Privacy policy")
        assertEquals(listOf("month12"), buy("12 months:"))
        assertEquals(listOf("month6"), buy("6 months:", 1))
    }
}

@RunWith(RobolectricTestRunner::class)
class Subscription2Test : PaywallTest<Subscription2Activity>() {
    @get:Rule
    override val compose = createAndroidComposeRule<Subscription2Activity>()

    @Test
    fun showsPlansAndStartsPurchasesWithTheirEvents() {
        shows("Professional", "12 months:", "1 month:", "Formula calculator", "4.5", "Choose your plan", "Terms of use | Privacy policy")
        assertEquals(listOf("month1"), buy("1 month:", 1))
        // The analytics log carries one event per tap, naming the plan and where on the screen it
        // was tapped. The log was cleared by buy(), so only this tap's event is there.
        assertEquals(listOf("Suscription2_9001_month1_BOTTOM"), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
        assertEquals(listOf("month12"), buy("12 months:"))
        assertEquals(listOf("Suscription2_9001_month12_TOP"), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
    }
}

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : PaywallTest<SubscriptionActivity>() {
    @get:Rule
    override val compose = createAndroidComposeRule<SubscriptionActivity>()

    @Test
    fun showsFeaturesAndPlansThenTheSubscribersView() {
        listOf("Formula calculator", "Support the project", "6 months", "Terms of use | Privacy policy").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        ShadowLog.clear()
        compose.onNodeWithText("1 month").performClick()
        // first() reads the oldest BillingViewModel message since the clear, which is the one from
        // this tap.
        assertEquals("No product details for month1", ShadowLog.getLogsForTag("BillingViewModel").first().msg)
        compose.onNodeWithText("Manage subscriptions").assertDoesNotExist()
        // The purchase update is sent on the UI thread so the state change reaches Compose the way
        // a billing callback would.
        compose.runOnUiThread {
            ViewModelProvider(compose.activity)[BillingViewModel::class.java].onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                mutableListOf(Purchase("""{"productId":"month6","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s"))
            )
        }
        // Once the month6 purchase is accepted, the screen switches to the subscribers' view:
        // "Manage subscriptions" shows and the feature list is gone.
        compose.onAllNodesWithText("Manage subscriptions")[0].assertExists()
        compose.onNodeWithText("Formula calculator").assertDoesNotExist()
    }
}
