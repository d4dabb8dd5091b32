/*
 * Two-argument function whose variant picks one of three composable calls: a category selector, a
 * switch row, or a dialog section on a flag source. The stored target, payload and flag are cast
 * to the types each branch needs, so they must match the variant given at construction. The second
 * invocation argument is only type-checked, and each branch passes a changed value built from 1.
 */
package app.boil;

import app.util.BoilingComponents;

import app.billing.ui2.FlagSource;

import Z.h;
import Z.r_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o0.p_2;

public final class ScopedLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    /**
     * This constructor always selects the dialog-section branch (variant 2), and its last argument
     * is ignored.
     */
    public ScopedLambda(final FlagSource flagSource, final Context context, boolean z, final int i) {
        this.variant = 2;
        this.target = flagSource;
        this.payload = context;
        this.flag = z;
    }

    public final Object invoke(final Object obj, final Object obj2) {
        switch (variant) {
            case 0:
                final r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                final int changed = h.B(1);
                BoilingComponents.CategorySelector((Context) payload, flag, (Function1) target, composer, changed);
                return Unit.INSTANCE;
            case 1:
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).getClass();
                final int changed2 = h.B(1);
                BoilingComponents.showSwitchRow((String) payload, flag, (p_2) target, composer2, changed2);
                return Unit.INSTANCE;
            default:
                r_2 composer3 = (r_2) obj;
                ((Integer) obj2).getClass();
                final int changed3 = h.B(1);
                Context argument0 = (Context) payload;
                boolean flag = this.flag;
                ((FlagSource) target).DialogSection(argument0, flag, composer3, changed3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 expects a Context payload and a Function1 target; variant 1 expects a String
     * payload and a p_2 target. The argument i is not stored.
     */
    public ScopedLambda(final Object obj, final boolean b, final Object target, final int i, int variant) {
        this.variant = variant;
        this.payload = obj;
        this.flag = b;
        this.target = target;
    }
}
