package B;

import D.a0_2;

import android.content.Context;

import august.fizika.MainActivity;
import august.fizika.data.formuls.FormulaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppScreen;
import ui.FormulaScreen;
import ui.MainScreen;
import ui.TextItem;

// Several composable lambdas share this class; o selects the body
public final class k_2 implements Function2 {
    /**
     * o selects the body. The two narrower constructors fix o at 3 and 2.
     */
    public final int o;
    public final Object q;
    public final int p;

    /**
     * Argument order is value, id, captured, and it differs from the order of the fields.
     */
    public k_2(int value, int id, Object captured) {
        this.o = id;
        this.q = captured;
        this.p = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int id = this.o;
        Z.r_2 c = (Z.r_2) composer;
        Integer flags = (Integer) changed;
        switch (id) {
            case 0: {
                int bits = flags;
                // The body runs only when O accepts the low flag bits; otherwise R() skips this
                // group.
                if (c.O(bits & 1, (bits & 3) != 2)) {
                    m_2 provider = (m_2) this.q;
                    a0_2 intervals = provider.b.b;
                    int index = this.p;
                    D.i_2 interval = intervals.e(index);
                    // The interval index is global. An interval starting at 10 with index 13 gives
                    // local index 3.
                    int localIndex = index - interval.a;
                    h0.q_2 itemContent = ((f) interval.c).b;
                    itemContent.invoke(provider.c, localIndex, c, 0);
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int bits = flags;
                if (c.O(bits & 1, (bits & 3) != 2)) {
                    a0_2 intervals = ((C.i_2) this.q).b.c;
                    int index = this.p;
                    D.i_2 interval = intervals.e(index);
                    int localIndex = index - interval.a;
                    ((C.f) interval.c).c.invoke(C.k_2.a, Integer.valueOf(localIndex), c, Integer.valueOf(6));
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                flags.getClass();
                // Cases 2 and 3 pass fixed flags. Case 4 and default use p|1, so there p holds
                // flags, not an index.
                int i = Z.h.B(49);
                TextItem.show((String) this.q, this.p, c, i);
                return Unit.INSTANCE;
            }
            case 3: {
                flags.getClass();
                int i = Z.h.B(1);
                FormulaScreen.show(this.p, i, c, (FormulaViewModel) this.q);
                return Unit.INSTANCE;
            }
            case 4: {
                flags.getClass();
                int i = Z.h.B(this.p | 1);
                MainScreen.show((MainActivity) this.q, c, i);
                return Unit.INSTANCE;
            }
            // Any id other than 0–4 lands here.
            default: {
                flags.intValue();
                int i = Z.h.B(this.p | 1);
                AppScreen.show((Context) this.q, c, i);
                return Unit.INSTANCE;
            }
        }
    }

    public k_2(int index, FormulaViewModel viewModel, int ignored) {
        this.o = 3;
        this.p = index;
        this.q = viewModel;
    }

    public k_2(String text, int value, int ignored) {
        this.o = 2;
        this.q = text;
        this.p = value;
    }
}
