/*
 * Stores a FormulaComposables receiver with three color longs, a title, an icon switch, a modifier
 * and one change word. On invoke it calls FormulaHeader with them and with the composer given as
 * the first argument.
 */
package app.formula.ui;

import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls FormulaHeader with the captured arguments.
 */
public final class FormulaTitleLambda implements Function2 {
    public final o0.p_2 $modifier;
    public final long $contentColor;
    public final String $title;
    public final boolean $showIcon;
    public final long $startColor;
    public final int $changed;
    public final long $endColor;
    public final FormulaComposables $this_FormulaComposables;

    /**
     * Colors are stored in start, end, content order, which is also the order invoke passes them
     * on.
     */
    public FormulaTitleLambda(FormulaComposables formulaComposables, long startColor, long endColor, long contentColor, String title, boolean showIcon, o0.p_2 modifier, int changed) {
        this.$this_FormulaComposables = formulaComposables;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$contentColor = contentColor;
        this.$title = title;
        this.$showIcon = showIcon;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Low bit forced on before Z.h.B, e.g. changed 4 becomes 5.
        int flags = Z.h.B(this.$changed | 1);
        // Unlike the sibling lambdas there is no defaults word, so the call ends with the flags.
        this.$this_FormulaComposables.FormulaHeader(this.$startColor, this.$endColor, this.$contentColor, this.$title, this.$showIcon, this.$modifier, (r_2) obj, flags);
        return Unit.INSTANCE;
    }
}
