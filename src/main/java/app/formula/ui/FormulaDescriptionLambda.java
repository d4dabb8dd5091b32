package app.formula.ui;

import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls LabeledValue with the captured arguments. $borderColor carries the constructor's modifier.
 */
public final class FormulaDescriptionLambda implements Function2 {
    public final o0.p_2 $borderColor;
    public final String $density;
    public final String $digits;
    public final boolean $flagXPosition;
    public final long $height;
    public final int $index;
    public final int $pressState;
    public final String $title;
    public final FormulaComposables $this_FormulaComposables;

    public FormulaDescriptionLambda(FormulaComposables formulaComposables, long height, String title, String density, String digits, boolean flagXPosition, o0.p_2 modifier, int pressState, int index) {
        this.$this_FormulaComposables = formulaComposables;
        this.$height = height;
        this.$title = title;
        this.$density = density;
        this.$digits = digits;
        this.$flagXPosition = flagXPosition;
        this.$borderColor = modifier;
        this.$pressState = pressState;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only $pressState gets the low bit, e.g. 0 becomes 1; $index goes unchanged as the last
        // argument.
        int flags = Z.h.B(this.$pressState | 1);
        String str = this.$density;
        o0.p_2 modifier = this.$borderColor;
        int i = this.$index;
        this.$this_FormulaComposables.LabeledValue(this.$height, this.$title, str, this.$digits, this.$flagXPosition, modifier, (r_2) obj, flags, i);
        return Unit.INSTANCE;
    }
}
