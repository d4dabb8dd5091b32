package app.formula.ui;

import Z.r_2;

import android.content.Context;

import august.fizika.data.formuls.FormulaRealmModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls FormulaItem with the captured arguments; the second invoke argument is ignored.
 */
public final class FormulaContentLambda implements Function2 {
    public final Context $context;
    public final FormulaRealmModel $formula;
    public final boolean $formulaMode;
    public final int $index;
    public final int $pressState;
    public final FormulaComposables $receiver;
    public final int $scaleX;

    public FormulaContentLambda(FormulaComposables formulaComposables, FormulaRealmModel formulaRealmModel, Context context, boolean formulaMode, int index, int pressState, int scaleX) {
        this.$receiver = formulaComposables;
        this.$formula = formulaRealmModel;
        this.$context = context;
        this.$formulaMode = formulaMode;
        this.$index = index;
        this.$pressState = pressState;
        this.$scaleX = scaleX;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only $pressState gets the low bit set before Z.h.B, e.g. 6 becomes 7; $scaleX goes
        // through as is.
        int flags = Z.h.B(this.$pressState | 1);
        int i = this.$scaleX;
        this.$receiver.FormulaItem(this.$formula, this.$context, this.$formulaMode, this.$index, (r_2) obj, flags, i);
        return Unit.INSTANCE;
    }
}
