/*
 * Defers a call to FormulaComposables.FormulaItem. The constructor captures the formula, context,
 * showCategory, position and both flag words, and invoke replays them with the composer it
 * receives as its first argument, ignoring the second.
 */
package app.formula.ui;

import Z.r_2;

import android.content.Context;

import august.fizika.data.formuls.FormulaRealmModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormulaContentLambda implements Function2 {
    public final Context $context;
    public final FormulaRealmModel $formula;
    public final boolean $showCategory;
    public final int $position;
    public final int $changed;
    public final FormulaComposables $receiver;
    public final int $defaults;

    /**
     * Arguments map one-to-one to fields, and changed and defaults must not be swapped, because
     * only changed is altered before the call.
     */
    public FormulaContentLambda(FormulaComposables formulaComposables, FormulaRealmModel formulaRealmModel, Context context, boolean showCategory, int position, int changed, int defaults) {
        this.$receiver = formulaComposables;
        this.$formula = formulaRealmModel;
        this.$context = context;
        this.$showCategory = showCategory;
        this.$position = position;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only $changed gets the low bit set before Z.h.B, e.g. 6 becomes 7; $defaults goes
        // through as is.
        int flags = Z.h.B(this.$changed | 1);
        // The cast to r_2 throws ClassCastException if the first argument is anything else.
        this.$receiver.FormulaItem(this.$formula, this.$context, this.$showCategory, this.$position, (r_2) obj, flags, this.$defaults);
        return Unit.INSTANCE;
    }
}
