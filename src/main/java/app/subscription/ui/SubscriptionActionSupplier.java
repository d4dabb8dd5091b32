/*
 * Wraps a SubscriptionActivity as a no-argument function whose result comes from calling c(), e()
 * or d() on that activity, chosen by the integer kind.
 */
package app.subscription.ui;

import august.fizika.ui.professional.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionActionSupplier implements Function0 {
  public final int kind;
  public final SubscriptionActivity activity;

  public SubscriptionActionSupplier(SubscriptionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    // Kind 0 picks c() and kind 1 picks e(); any other value, including negative ones, falls
    // through to d().
    switch (kind) {
      case 0:
        return activity.c();
      case 1:
        return activity.e();
      default:
        return activity.d();
    }
  }
}
