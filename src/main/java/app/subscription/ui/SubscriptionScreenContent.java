/*
 * Composable content for the professional subscription screen, built in two layers. Kind 0 draws
 * the screen itself: a scrim over the activity, then a layout node with a coloured background
 * holding a "Professional" header and the subscription screen, fed by the activity's
 * BillingViewModel. Any other kind builds a new kind-0 instance, passes it through v_2.c and hands
 * the result to Scaffold.wrap. The outer layer always creates the inner one, never the reverse.
 */
package app.subscription.ui;

import app.util.ColorResources;
import app.util.BillingScreens;
import app.util.SubscriptionScreenKt;

import O0.f;
import O0.g_2;

import Z.h;
import Z.j0_2;
import Z.r_2;

import o0.a_2;
import o0.c_2;
import o0.p_2;

import t.w;

import v0.z_2;

import h0.v_2;

import app.billing.BillingViewModel;

import app.ui.theme.Scaffold;

import z.U_2;
import z.i_2;
import z.s_2;

import app.ui2.ActivityHolder;

import august.fizika.R;
import august.fizika.ui.professional.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionScreenContent implements Function2 {
    public final int kind;
    public final SubscriptionActivity activity;

    public SubscriptionScreenContent(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        SubscriptionActivity activity = this.activity;
        // Kind 0 lays out the screen; any other kind wraps kind 0 in the theme.
        switch (kind) {
            case 0:
                {
                    r_2 composer = (r_2) o1;

                    // When the low two bits of the second argument equal 2 and composer.A() is
                    // true, only composer.R() runs and nothing is drawn; any other flag value
                    // always draws.
                    if ((((Number) o2).intValue() & 0b11) == 0b10 && composer.A()) {
                        composer.R();
                    } else {
                        // The scrim uses the background_light colour at 0.15 alpha and is drawn
                        // before the layout node is opened.
                        new ActivityHolder(activity).drawScrim(
                            ColorResources.resolveColor(R.color.background_light, composer),
                            0.15f,
                            composer,
                            48,
                            4
                        );
                        // The layout node's background is the background_variant_2 colour.
                        p_2 modifier = w.f(
                            U_2.b,
                            ColorResources.resolveColor(R.color.background_variant_2, composer),
                            z_2.b
                        );
                        s_2 rowMeasure1 = z.r_2.a(
                            i_2.b,
                            c_2.z,
                            composer,
                            0
                        );
                        int i = Long.hashCode(composer.T);
                        j0_2 composeScope = composer.l();
                        p_2 modifier2 = a_2.c(composer, modifier);
                        g_2.a.getClass();
                        O0.z_2 composerSlot = f.b;
                        // The header and screen calls stay between this composer.Z() and the
                        // composer.p(true) at the end of the branch. The values computed above are
                        // written with h.z and h.r before any child is drawn.
                        composer.Z();
                        if (composer.S) {
                            composer.k(composerSlot);
                        } else {
                            composer.j0();
                        }
                        h.z(composer, rowMeasure1, f.e);
                        h.z(composer, composeScope, f.d);
                        h.r(composer, i, f.f);
                        h.v(composer, f.g);
                        h.z(composer, modifier2, f.c);
                        BillingScreens.header("Professional", false, 0L, composer, 6, 14);
                        int i2 = SubscriptionActivity.DEFAULT_MODE;
                        // The BillingViewModel is read from the activity on each draw, not stored
                        // in this object.
                        BillingViewModel purchaseHelper = (BillingViewModel) activity.viewModel.getValue();
                        SubscriptionScreenKt.subscriptionScreen(activity, purchaseHelper, composer, 0);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    r_2 composer = (r_2) o1;

                    if ((((Number) o2).intValue() & 0b11) == 0b10 && composer.A()) {
                        composer.R();
                    } else {
                        // The inner content is a new kind-0 instance for the same activity, so the
                        // nesting stops after one level.
                        Scaffold.wrap(
                            false,
                            false,
                            v_2.c(-1041220900, new SubscriptionScreenContent(activity, 0), composer),
                            composer,
                            384
                        );
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
