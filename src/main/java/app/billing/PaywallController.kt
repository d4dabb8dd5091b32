package app.billing

/** What a paywall's rows ask of the purchases side. */
interface PaywallController {
    fun onSubscriptionInfoClick()
}
