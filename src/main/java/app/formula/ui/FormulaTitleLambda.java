package app.formula.ui;

import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls FormulaHeader with the captured arguments. $alignment carries the constructor's modifier
 * and $fontSize a String passed straight through.
 */
public final class FormulaTitleLambda implements Function2 {
    public final o0.p_2 $alignment;
    public final long $db;
    public final String $fontSize;
    public final boolean $flagXPosition;
    public final long $height;
    public final int $pressState;
    public final long $selectedTextStyle;
    public final FormulaComposables $this_FormulaComposables;

    public FormulaTitleLambda(FormulaComposables formulaComposables, long height, long selectedTextStyle, long db, String fontSize, boolean flagXPosition, o0.p_2 modifier, int pressState) {
        this.$this_FormulaComposables = formulaComposables;
        this.$height = height;
        this.$selectedTextStyle = selectedTextStyle;
        this.$db = db;
        this.$fontSize = fontSize;
        this.$flagXPosition = flagXPosition;
        this.$alignment = modifier;
        this.$pressState = pressState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Low bit forced on before Z.h.B, e.g. pressState 4 becomes 5.
        int flags = Z.h.B(this.$pressState | 1);
        String str = this.$fontSize;
        boolean flag = this.$flagXPosition;
        o0.p_2 modifier = this.$alignment;
        this.$this_FormulaComposables.FormulaHeader(this.$height, this.$selectedTextStyle, this.$db, str, flag, modifier, (r_2) obj, flags);
        return Unit.INSTANCE;
    }
}
