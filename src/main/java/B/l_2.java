/*
 * Dispatches one Function2(composer, changed) object to one of twelve composable bodies chosen by
 * id, using captured and extra as that body's arguments. Only case 4 reads changed: it asks c.O
 * whether to run and otherwise calls c.R(). Every other case only checks that changed is a
 * non-null Integer. It then calls its target with flags from Z.h.B, fixed at 1 for cases 0 and 2
 * and derived from value elsewhere.
 */
package B;

import Z.m0_2;

import august.fizika.MainActivity;
import august.fizika.data.terms.TermsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import main.MainContent;
import model.ActivityModel;
import pages.TextPage;
import terms.TermsContent;
import ui.ActivityScreen;
import app.terms.ui.TermsScreen;

// Several composable lambdas share this class; id selects the body
public final class l_2 implements Function2 {
    public final int id;
    public final Object captured;
    public final Object extra;
    public final int value;

    /**
     * General constructor; the roles of value, captured and extra depend on id.
     */
    public l_2(int value, int id, Object captured, Object extra) {
        this.id = id;
        this.captured = captured;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Fails with ClassCastException when composer is not a Z.r_2 or changed is not an Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Z.r_2 c = (Z.r_2) composer;
        Integer flags = (Integer) changed;
        switch (id) {
            case 0: {
                flags.getClass();
                // Cases 0 and 2 treat value as an item index and pass fixed flags.
                int i = Z.h.B(1);
                ((m_2) this.captured).e(this.value, this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 1: {
                flags.getClass();
                // In cases 1 and 3 and onward, value holds the incoming flags; 1 is ORed into them
                // before B.
                int i = Z.h.B(this.value | 1);
                ((TextPage) this.captured).content((String) this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 2: {
                flags.getClass();
                int i = Z.h.B(1);
                ((C.i_2) this.captured).e(this.value, this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 3: {
                flags.getClass();
                int i = Z.h.B(this.value | 1);
                ((MainContent) this.captured).content((MainActivity) this.extra, c, i);
                return Unit.INSTANCE;
            }
            // Item renderer: provider e draws index value with key extra and flags 0.
            case 4: {
                int bits = flags;
                // c.O gets bit 0 of changed and whether its low two bits differ from 2; changed 2
                // passes (0, false), and a false answer leads to c.R().
                if (c.O(bits & 1, (bits & 3) != 2)) {
                    ((D.A_2) this.captured).e(this.value, this.extra, c, 0);
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                flags.intValue();
                int i = Z.h.B(this.value | 1);
                ((TermsContent) this.captured).content((TermsViewModel) this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 6: {
                flags.getClass();
                int i = Z.h.B(this.value | 1);
                // captured must be a MainActivity and extra an ActivityModel; a mismatched id and
                // argument pair fails with ClassCastException.
                ActivityScreen.show((MainActivity) this.captured, (ActivityModel) this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 7: {
                flags.getClass();
                int i = Z.h.B(this.value | 1);
                TermsScreen.show((MainActivity) this.captured, (TermsViewModel) this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 8: {
                flags.getClass();
                int i = Z.h.B(this.value | 1);
                // Case 8 takes a single m0_2 and its h0.q_2 content; case 9 below takes an m0_2
                // array and a Function2.
                Z.h.a((m0_2) this.captured, (h0.q_2) this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 9: {
                flags.intValue();
                int i = Z.h.B(this.value | 1);
                Z.h.b((m0_2[]) this.captured, (Function2) this.extra, c, i);
                return Unit.INSTANCE;
            }
            case 10: {
                flags.intValue();
                // Here 1 is ORed after Z.h.B instead of into value: value 4 gives B(4)|1, not
                // B(5).
                int i = Z.h.B(this.value) | 1;
                ((h0.q_2) this.captured).b(this.extra, c, i);
                return Unit.INSTANCE;
            }
            default: {
                flags.getClass();
                int i = Z.h.B(this.value | 1);
                // Reached by every id above 10 and by negative ids.
                o0.p_2 modifier = (o0.p_2) this.captured;
                // t.w.b takes the flags first, then the composer, the Function1 from extra and the
                // modifier last.
                t.w.b(i, c, (Function1) this.extra, modifier);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds the case-4 item lambda, with value as the index and extra as the key.
     */
    public l_2(int index, D.A_2 provider, Object key) {
        this.id = 4;
        this.captured = provider;
        this.value = index;
        this.extra = key;
    }

    /**
     * Unlike the four-argument form, the provider is captured and the id comes last; the ignored argument
     * is dropped.
     */
    public l_2(D.A_2 provider, int value, Object extra, int ignored, int id) {
        // No id is fixed here, so captured must suit the cast in whichever case the id selects.
        this.id = id;
        this.captured = provider;
        this.value = value;
        this.extra = extra;
    }
}
