/*
 * Dispatches one Function2(composer, changed) object to several composable bodies. Cases 0 and 1
 * render list items: they consult c.O and skip with c.R() when it returns false. Otherwise they
 * find the interval holding index value and invoke its content with the index relative to that
 * interval's start. Other cases call a screen function with captured and flags built by Z.h.B.
 */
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

// Several composable lambdas share this class; id selects the body
public final class k_2 implements Function2 {
    /**
     * id selects the body. The two narrower constructors fix id at 3 and 2.
     */
    public final int id;
    public final Object captured;
    public final int value;

    /**
     * General constructor; what value and captured mean depends on id, as each case shows.
     */
    public k_2(int value, int id, Object captured) {
        this.id = id;
        this.captured = captured;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Z.r_2 c = (Z.r_2) composer;
        Integer flags = (Integer) changed;
        switch (id) {
            case 0: {
                int bits = flags;
                // c.O receives bit 0 of changed and whether its low two bits differ from 2;
                // changed 2 passes (0, false), changed 3 passes (1, true).
                if (c.O(bits & 1, (bits & 3) != 2)) {
                    m_2 provider = (m_2) this.captured;
                    a0_2 intervals = provider.b.b;
                    int index = this.value;
                    D.i_2 interval = intervals.e(index);
                    // Index 12 in an interval starting at 10 gives local index 2.
                    int localIndex = index - interval.a;
                    h0.q_2 itemContent = ((f) interval.c).b;
                    // The item content gets the provider's c, the local index, the composer and
                    // flags 0.
                    itemContent.invoke(provider.c, localIndex, c, 0);
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int bits = flags;
                if (c.O(bits & 1, (bits & 3) != 2)) {
                    a0_2 intervals = ((C.i_2) this.captured).b.c;
                    int index = this.value;
                    // Same lookup as case 0, but over C.i_2's intervals; the content gets C.k_2.a
                    // as scope and flags 6.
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
                // Cases 2 and 3 pass fixed flags. Case 4 and default use value|1, so there value holds
                // flags, not an index.
                int i = Z.h.B(49);
                TextItem.show((String) this.captured, this.value, c, i);
                return Unit.INSTANCE;
            }
            case 3: {
                flags.getClass();
                int i = Z.h.B(1);
                // FormulaScreen takes value first, the built flags second and the view model last.
                FormulaScreen.show(this.value, i, c, (FormulaViewModel) this.captured);
                return Unit.INSTANCE;
            }
            case 4: {
                flags.getClass();
                // value|1 sets bit 0; value 4 becomes 5 before Z.h.B.
                int i = Z.h.B(this.value | 1);
                MainScreen.show((MainActivity) this.captured, c, i);
                return Unit.INSTANCE;
            }
            default: {
                // Any id outside 0 to 4 reaches here, and captured must then be a Context or the
                // cast fails.
                flags.intValue();
                int i = Z.h.B(this.value | 1);
                AppScreen.show((Context) this.captured, c, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * index becomes value, which case 3 passes to FormulaScreen as its first argument.
     */
    public k_2(int index, FormulaViewModel viewModel, int ignored) {
        this.id = 3;
        this.value = index;
        this.captured = viewModel;
    }

    public k_2(String text, int value, int ignored) {
        this.id = 2;
        this.captured = text;
        this.value = value;
    }
}
