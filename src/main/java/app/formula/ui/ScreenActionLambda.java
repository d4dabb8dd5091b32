/*
 * Wraps twelve different composable calls in one two-argument function. invoke takes the composer
 * as its first argument, picks a branch by classId and casts receiver, viewModel and context to
 * that branch's types. It forwards $changed, mostly as Z.h.B($changed | 1). Two constructors fix
 * classId at 1 or 9 and two take it as their last argument, so the caller must pair each classId
 * with objects of the matching types.
 */
package app.formula.ui;

import app.billing.BillingViewModel;
import app.util.CalcTab;
import app.util.ContentContainer;
import app.util.FormulaTab;
import app.util.StateContainer;

import D.A_2;
import D.Z_2;

import Z.r_2;

import androidx.lifecycle.Y_2;

import august.fizika.MainActivity;
import august.fizika.data.calc.CalcViewModel;
import august.fizika.data.formuls.FormulaViewModel;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final int classId;
    public final int $changed;
    /**
     * Holds a MainActivity in case 0, case 3 and the default; other branches cast it to their own
     * type, such as q_2 content, a Function0 or a Function1.
     */
    public final Object context;
    public final Object receiver;
    public final Object viewModel;

    /**
     * Fixes classId at 1. That branch passes $changed as a plain argument and always hands
     * Z.h.B(1) as flags.
     */
    public ScreenActionLambda(A_2 item, Object obj, int i, Object obj2, int i2) {
        this.classId = 1;
        this.receiver = item;
        this.viewModel = obj;
        this.$changed = i;
        this.context = obj2;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        // The second argument is unboxed from Integer and discarded, so the flags come only from
        // $changed.
        int i = this.classId;
        r_2 composer2 = (r_2) composer;
        ((Integer) changedObj).intValue();
        switch (i) {
            case 0:
                int flags = Z.h.B(this.$changed | 1);
                MainActivity mainActivity = (MainActivity) this.context;
                FormulaViewModel formulaViewModel = (FormulaViewModel) this.viewModel;
                ((FormulaComposables) this.receiver).FormulaScreen(formulaViewModel, mainActivity, composer2, flags);
                return Unit.INSTANCE;
            case 1:
                A_2 item = (A_2) this.receiver;
                D.m_2.d(item, this.viewModel, this.$changed, this.context, composer2, Z.h.B(1));
                return Unit.INSTANCE;
            case 2:
                ((Z_2) this.receiver).a(this.viewModel, (q_2) this.context, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Case 3 and the default share one field layout (MainActivity, BillingViewModel
                // and a view model), so one constructor serves both.
                FormulaTab.Content((MainActivity) this.context, (BillingViewModel) this.receiver, (FormulaViewModel) this.viewModel, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                L.o_2.c((J.g_2) this.receiver, (N.e_2) this.viewModel, (Function0) this.context, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                StateContainer.Content((o0.p_2) this.receiver, (Z.A_2) this.viewModel, (q_2) this.context, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                ContentContainer.Content((R.n_2) this.receiver, (o0.d_2) this.viewModel, (q_2) this.context, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((q_2) this.receiver).c(this.viewModel, this.context, composer2, Z.h.B(this.$changed) | 1);
                return Unit.INSTANCE;
            case 8:
                ((l0.e_2) this.receiver).a(this.viewModel, (q_2) this.context, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            case 9:
                // Here $changed goes last as a separate argument, after a fixed Z.h.B(1).
                u.f.b((o0.p_2) this.receiver, (u.c_2) this.viewModel, (Function1) this.context, composer2, Z.h.B(1), this.$changed);
                return Unit.INSTANCE;
            case 10:
                u.f.a((u.c_2) this.receiver, (o0.p_2) this.viewModel, (q_2) this.context, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                CalcTab.Content((MainActivity) this.context, (BillingViewModel) this.receiver, (CalcViewModel) this.viewModel, composer2, Z.h.B(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * classId comes from i2. The Y_2 must be a FormulaViewModel when classId is 3 and a
     * CalcViewModel when it falls to the default branch, or the cast in invoke throws.
     */
    public ScreenActionLambda(MainActivity activity, BillingViewModel billingViewModel, Y_2 viewModel, int i, int i2) {
        this.classId = i2;
        this.context = activity;
        this.receiver = billingViewModel;
        this.viewModel = viewModel;
        this.$changed = i;
    }

    /**
     * General form for the other cases: obj, obj2 and obj3 become receiver, viewModel and context,
     * i becomes $changed and i2 becomes classId.
     */
    public ScreenActionLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.classId = i2;
        this.receiver = obj;
        this.viewModel = obj2;
        this.context = obj3;
        this.$changed = i;
    }

    /**
     * classId is fixed at 9 and $changed takes i2; the parameter i is not stored.
     */
    public ScreenActionLambda(o0.p_2 modifier, u.c_2 state, Function1 function1, int i, int i2) {
        this.classId = 9;
        this.receiver = modifier;
        this.viewModel = state;
        this.context = function1;
        this.$changed = i2;
    }
}
