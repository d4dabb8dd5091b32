package app.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.AndroidViewModel
import august.fizika.ui.professional3.Subscription3ActivityStatic
import billing.BillingConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Purchases through Google Play Billing: the three subscriptions and the lifetime purchase, their prices,
 * and whether the user holds one of them. Without a store the connection never succeeds: prices stay null
 * and the app stays unpaid.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener, PaywallController {

    private val subscribed = mutableStateOf(false)
    private val subscriptions = listOf(BillingConstants.SUB_EDU_ID_1_MONTH, BillingConstants.SUB_EDU_ID_6_MONTH, BillingConstants.SUB_EDU__ID)
    private val prices = (subscriptions + BillingConstants.LIFETIME_ID).associateWith { mutableStateOf<String?>(null) }
    private val productDetails = mutableMapOf<String, ProductDetails>()
    private var billingClient: BillingClient? = null

    val month1Price: State<String?> = prices.getValue(BillingConstants.SUB_EDU_ID_1_MONTH)
    val month6Price: State<String?> = prices.getValue(BillingConstants.SUB_EDU_ID_6_MONTH)
    val month12Price: State<String?> = prices.getValue(BillingConstants.SUB_EDU__ID)
    val lifetimePrice: State<String?> = prices.getValue(BillingConstants.LIFETIME_ID)

    fun connect() = queryPurchases()

    fun disconnect() = endConnection()

    /** Connects if needed, then reads the user's purchases and the products' prices. */
    fun queryPurchases() {
        val client = billingClient ?: BillingClient.newBuilder(getApplication())
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            refresh(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) refresh(client)
                else Log.e("BillingViewModel", "Billing unavailable: ${result.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                Log.e("BillingViewModel", "Billing service disconnected")
            }
        })
    }

    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    private fun refresh(client: BillingClient) {
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) onPurchases(purchases)
            }
        }
        val products = subscriptions.map { product(it, BillingClient.ProductType.SUBS) } +
            product(BillingConstants.LIFETIME_ID, BillingClient.ProductType.INAPP)
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            for (detail in details) {
                productDetails[detail.productId] = detail
                prices[detail.productId]?.value = detail.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                    ?: detail.oneTimePurchaseOfferDetails?.formattedPrice
            }
        }
    }

    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) onPurchases(purchases)
    }

    /** The user is paid while one of the app's products is in the purchased state. */
    private fun onPurchases(purchases: List<Purchase>) {
        val owned = purchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                it.products.any { id -> id in subscriptions || id == BillingConstants.LIFETIME_ID }
        }
        subscribed.value = owned.isNotEmpty()
        val client = billingClient?.takeIf { it.isReady } ?: return
        for (purchase in owned.filterNot { it.isAcknowledged }) {
            client.acknowledgePurchase(
                com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { Log.i("BillingViewModel", "Acknowledged: ${it.responseCode}") }
        }
    }

    @Composable
    fun rememberHasSubscription(): State<Boolean> = remember { subscribed }

    fun subscriptionState(): State<Boolean> = subscribed

    /** Starts the store's purchase of [productId]; with no store, nothing opens and the connection is tried again. */
    fun launchPurchaseFlow(context: Context, productId: String) {
        val details = productDetails[productId]
        val activity = context as? Activity
        if (details == null || activity == null) {
            Log.e("BillingViewModel", "No product details for $productId")
            queryPurchases()
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
    }

    fun launchSubscription(activity: ComponentActivity, productId: String) = launchPurchaseFlow(activity, productId)

    fun launchLifetimePurchase(activity: ComponentActivity) = launchPurchaseFlow(activity, BillingConstants.LIFETIME_ID)

    /** The main screen's close button, shown only while unpaid: opens the paywall. */
    fun closeBanner() {
        getApplication<Application>().startActivity(
            Intent(getApplication(), Subscription3ActivityStatic::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens the store's page where the user manages subscriptions. */
    override fun onSubscriptionInfoClick() {
        getApplication<Application>().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
