/*
 * Draws one item of a list of FormulaRealmModel, chosen by the index argument. Both branches first
 * fill in the change bits for the scope and the index when the caller left them unset, then let
 * composer.O decide between drawing and calling composer.R(). classId 0 draws
 * FormulaComposables.FormulaItem. classId 1 draws a FlagKey card whose click handler is kept in
 * the composer and rebuilt when its inputs change.
 */
package app.formula.ui;

import app.actions.FormulaActions;
import app.formulas.ui.FlagKey;

import Z.V_2;
import Z.r_2;

import august.fizika.MainActivity;
import august.fizika.data.formuls.FormulaRealmModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import t.w;

public final class FormulaItemLambda implements Function4 {
    public final int classId;
    public final MainActivity context;
    public final List receiver;
    /**
     * A FormulaComposables for classId 0 and a V_2 state for classId 1; each branch casts it to
     * the type it needs.
     */
    public final Object viewModel;

    public FormulaItemLambda(List list, FormulaComposables formulaComposables, MainActivity mainActivity) {
        this.classId = 0;
        this.receiver = list;
        this.viewModel = formulaComposables;
        this.context = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                B.c_2 scope = (B.c_2) obj;
                int index = ((Number) obj2).intValue();
                r_2 composer = (r_2) obj3;
                int changed = ((Number) obj4).intValue();
                // When bits 6 are clear, composer.f on the scope adds 4 or 2; bits 48 work the
                // same way for the index, adding 32 or 16.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // Example: changed 0 with both checks true becomes 4|32 = 36, and 36 & 147 = 0,
                // which is not 146, so O gets true. Changed 2|16|128 = 146 gives 146 and passes
                // false instead.
                if (composer.O(changed & 1, (changed & 147) != 146)) {
                    FormulaRealmModel formulaRealmModel = (FormulaRealmModel) this.receiver.get(index);
                    composer.W(1112405850);
                    FormulaComposables formulaComposables = (FormulaComposables) this.viewModel;
                    MainActivity mainActivity = this.context;
                    // Fixed arguments here: showCategory true, position 100, flags 384 and
                    // defaults 0.
                    formulaComposables.FormulaItem(formulaRealmModel, mainActivity, true, 100, composer, 384, 0);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                B.c_2 scope2 = (B.c_2) obj;
                int index2 = ((Number) obj2).intValue();
                r_2 composer2 = (r_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(scope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.O(changed2 & 1, (changed2 & 147) != 146)) {
                    FormulaRealmModel formulaRealmModel2 = (FormulaRealmModel) this.receiver.get(index2);
                    composer2.W(-905716980);
                    FlagKey flagKey = new FlagKey(1);
                    o0.m_2 modifierCompanion = o0.m_2.a;
                    composer2.W(-167758048);
                    V_2 state = (V_2) this.viewModel;
                    boolean stateChanged = composer2.f(state);
                    MainActivity mainActivity2 = this.context;
                    // The non-short-circuit | makes sure all three composer checks run even when
                    // an earlier one is already true.
                    boolean anyChanged = stateChanged | composer2.h(mainActivity2) | composer2.h(formulaRealmModel2);
                    // Reuse the remembered click handler unless one of its inputs changed
                    Object remembered = composer2.L();
                    // A stored value equal to Z.m_2.a also forces a new FormulaActions, which g0
                    // then stores for the next pass.
                    if (anyChanged || remembered == Z.m_2.a) {
                        remembered = new FormulaActions(mainActivity2, state, formulaRealmModel2, 4);
                        composer2.g0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer2.p(false);
                    o0.p_2 clickableModifier = w.j(modifierCompanion, false, null, function0, 15);
                    flagKey.FormulaCard(mainActivity2, formulaRealmModel2, clickableModifier, composer2, 0);
                    composer2.p(false);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }

    public FormulaItemLambda(List list, MainActivity mainActivity, V_2 state) {
        this.classId = 1;
        this.receiver = list;
        this.context = mainActivity;
        this.viewModel = state;
    }
}
