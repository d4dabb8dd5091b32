/*
 * Two-argument function that renders one of two billing views into the composer given as its first
 * argument. Kind 0 draws the subscription screen and any other kind draws the dialog host; both
 * get the stored context and BillingViewModel. The second argument is ignored, and the result is
 * always Unit.
 */
package app.subscription.ui;

import app.util.SubscriptionScreenKt;
import app.util.DialogHost;

import Z.h;
import Z.r_2;

import android.content.Context;

import app.billing.BillingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionContentFactory implements Function2 {
  public final int kind;
  public final BillingViewModel purchaseHelper;
  public final Context context;

  // The flags argument is not used; kind picks the screen.
  public SubscriptionContentFactory(Context context, BillingViewModel purchaseHelper, int flags, int kind) {
    this.kind = kind;
    this.purchaseHelper = purchaseHelper;
    this.context = context;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    // The first argument must be an r_2, or this cast throws ClassCastException.
    r_2 composer = (r_2) o1;

    switch (kind) {
      case 0:
        {
          int i = h.B(1);
          SubscriptionScreenKt.subscriptionScreen(this.context, this.purchaseHelper, composer, i);
          return Unit.INSTANCE;
        }
      default:
        {
          int i = h.B(1);
          DialogHost.render(this.context, this.purchaseHelper, composer, i);
          return Unit.INSTANCE;
        }
    }
  }
}
