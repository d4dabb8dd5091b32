/*
 * Holds a FormulaComposables receiver and every LabeledValue argument except the composer. invoke
 * can then replay the call later with whatever composer arrives as its first argument; the second
 * argument is never read.
 */
package app.formula.ui;

import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls LabeledValue with the captured arguments.
 */
public final class FormulaDescriptionLambda implements Function2 {
    public final o0.p_2 $modifier;
    public final String $value;
    public final String $data;
    public final boolean $closingDivider;
    public final long $dotColor;
    public final int $defaults;
    public final int $changed;
    public final String $label;
    public final FormulaComposables $this_FormulaComposables;

    /**
     * Parameters come in LabeledValue's order, while the fields are declared in a different order.
     * invoke reads the fields by name, so their declaration order has no effect.
     */
    public FormulaDescriptionLambda(FormulaComposables formulaComposables, long dotColor, String label, String value, String data, boolean closingDivider, o0.p_2 modifier, int changed, int defaults) {
        this.$this_FormulaComposables = formulaComposables;
        this.$dotColor = dotColor;
        this.$label = label;
        this.$value = value;
        this.$data = data;
        this.$closingDivider = closingDivider;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only $changed gets the low bit, e.g. 0 becomes 1; $defaults goes unchanged as the last
        // argument.
        int flags = Z.h.B(this.$changed | 1);
        // A first argument that is not an r_2 throws ClassCastException at this cast.
        this.$this_FormulaComposables.LabeledValue(this.$dotColor, this.$label, this.$value, this.$data, this.$closingDivider, this.$modifier, (r_2) obj, flags, this.$defaults);
        return Unit.INSTANCE;
    }
}
