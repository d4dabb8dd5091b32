/*
 * Click handler for the subscription plan buttons. Each call logs one analytics event through the
 * Analytics singleton, then asks the BillingViewModel to start a purchase for the stored context.
 * Kind picks both the event and the purchase, so one class serves every button. Subscriptions take
 * a plan id of "month1", "month6" or "month12". The lifetime option uses launchLifetimePurchase,
 * which takes no plan string.
 */
package app.subscription.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import analytics.Analytics;

import app.billing.BillingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind selects the plan button: the event it logs and the purchase it starts.
public final class SubscriptionPurchaseClick implements Function0 {
  public final int kind;
  public final BillingViewModel purchaseHelper;
  /**
   * Must be a ComponentActivity when the click runs, because every branch casts it before starting
   * the purchase.
   */
  public final Context context;

  public SubscriptionPurchaseClick(BillingViewModel purchaseHelper, Context context, int kind) {
    this.kind = kind;
    this.purchaseHelper = purchaseHelper;
    this.context = context;
  }

  @Override
  public Object invoke() {
    // Kinds 0 and 1 log events with the "Subcription_9000_" prefix, and kinds 2 to 16 use
    // "Suscription2_9001_" names tagged TOP or BOTTOM. Some kinds share both event and plan: 2, 6
    // and 12 all log "Suscription2_9001_month1_TOP" and buy "month1".
    switch (kind) {
      case 0:
        // The event name is the prefix joined with the plan id, so kind 0 logs
        // "Subcription_9000_month1".
        Analytics.getInstance().logEvent("Subcription_9000_".concat("month1"));
        purchaseHelper.launchSubscription((ComponentActivity) context, "month1");
        return Unit.INSTANCE;
      case 1:
        Analytics.getInstance().logEvent("Subcription_9000_".concat("month6"));
        purchaseHelper.launchSubscription((ComponentActivity) context, "month6");
        return Unit.INSTANCE;
      case 2:
        Analytics.getInstance().logEvent("Suscription2_9001_month1_TOP");
        purchaseHelper.launchSubscription((ComponentActivity) context, "month1");
        return Unit.INSTANCE;
      case 3:
        // Example: kind 3 logs the month12 TOP event and starts the "month12" subscription.
        Analytics.getInstance().logEvent("Suscription2_9001_month12_TOP");
        purchaseHelper.launchSubscription((ComponentActivity) context, "month12");
        return Unit.INSTANCE;
      case 4:
        Analytics.getInstance().logEvent("Suscription2_9001_month1_BOTTOM");
        purchaseHelper.launchSubscription((ComponentActivity) context, "month1");
        return Unit.INSTANCE;
      case 5:
        Analytics.getInstance().logEvent("Suscription2_9001_month12_BOTTOM");
        purchaseHelper.launchSubscription((ComponentActivity) context, "month12");
        return Unit.INSTANCE;
      case 6:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month1_TOP");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month1");
          return Unit.INSTANCE;
        }
      case 7:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month6_TOP");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month6");
          return Unit.INSTANCE;
        }
      case 8:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month12_TOP");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month12");
          return Unit.INSTANCE;
        }
      case 9:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month6_BOTTOM");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month6");
          return Unit.INSTANCE;
        }
      case 10:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month12_BOTTOM");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month12");
          return Unit.INSTANCE;
        }
      case 11:
        {
          // Kind 11 starts the one-time lifetime purchase instead of a subscription.
          Analytics.getInstance().logEvent("Suscription2_9001_lifetime_BOTTOM");
          purchaseHelper.launchLifetimePurchase((ComponentActivity) context);
          return Unit.INSTANCE;
        }
      case 12:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month1_TOP");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month1");
          return Unit.INSTANCE;
        }
      case 13:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month6_TOP");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month6");
          return Unit.INSTANCE;
        }
      case 14:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month12_TOP");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month12");
          return Unit.INSTANCE;
        }
      case 15:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month6_BOTTOM");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month6");
          return Unit.INSTANCE;
        }
      case 16:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_month12_BOTTOM");
          purchaseHelper.launchSubscription((ComponentActivity) context, "month12");
          return Unit.INSTANCE;
        }
      // Any kind outside 0 to 16, including negative values, acts like kind 11.
      default:
        {
          Analytics.getInstance().logEvent("Suscription2_9001_lifetime_BOTTOM");
          purchaseHelper.launchLifetimePurchase((ComponentActivity) context);
          return Unit.INSTANCE;
        }
    }
  }
}
