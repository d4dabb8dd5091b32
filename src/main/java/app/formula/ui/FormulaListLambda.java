/*
 * Replays one of two list-drawing calls with a composer supplied at invoke time. The flags come
 * from the captured $flags with the low bit set.
 */
package app.formula.ui;

import app.util.DensityListItem;

import Z.r_2;

import android.content.Context;

import august.fizika.data.formuls.FormulaViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * classId 0 runs CategoryList and any other value runs DensityListItem.ListItem. receiver and
 * viewModel must hold the types cast in the chosen branch.
 */
public final class FormulaListLambda implements Function2 {
    public final int classId;
    public final int $flags;
    public final int $index;
    public final Object receiver;
    public final Object viewModel;

    /**
     * The arguments are, in order, receiver, viewModel, index, flags, and classId last.
     */
    public FormulaListLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.classId = i3;
        this.receiver = obj;
        this.viewModel = obj2;
        this.$index = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        // The second argument is cast to Integer and unboxed, then dropped, so anything other than
        // an Integer there throws ClassCastException.
        int i = this.classId;
        r_2 composer2 = (r_2) composer;
        ((Integer) changedObj).intValue();
        switch (i) {
            case 0:
                FormulaViewModel formulaViewModel = (FormulaViewModel) this.viewModel;
                ((FormulaComposables) this.receiver).CategoryList(this.$index, Z.h.B(this.$flags | 1), composer2, formulaViewModel);
                return Unit.INSTANCE;
            default:
                // Example: $flags 6 gives Z.h.B(7) here. Case 0 passes the same value, but ahead
                // of the composer.
                DensityListItem.ListItem((Context) this.receiver, (List) this.viewModel, this.$index, composer2, Z.h.B(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
