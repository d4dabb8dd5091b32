/*
 * Binds one V_2 state to a Function0 whose body id selects. Ids 0 to 2 build or fetch an object
 * from the function held in state, 3 and 5 to 7 read the value, and 4, 8 and the default write a
 * constant. Reads in cases 5 to 7 throw instead of returning null.
 */
package B;

import Z.V_2;

import feedback.FeedbackChoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Several state lambdas share this class; id selects the body
public final class n_2 implements Function0 {
    /**
     * id selects which state operation runs; default covers every id above 8.
     */
    public final int id;
    public final V_2 state;

    public n_2(V_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: return new j_2((Function1) this.state.getValue());
            case 1: return new C.h((Function1) this.state.getValue());
            // state holds a factory, so each call invokes it again and returns its fresh result.
            case 2: return (D.A_2) ((Function0) this.state.getValue()).invoke();
            case 3: {
                Boolean value = (Boolean) this.state.getValue();
                // Unboxing only makes a null Boolean throw NullPointerException; the boxed value
                // itself is returned.
                value.booleanValue();
                return value;
            }
            case 4: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                M0.v_2 value = (M0.v_2) this.state.getValue();
                // A null value calls y.a_2.d with the message and then throws E3.i_2; cases 6 and
                // 7 repeat this check.
                if (value == null) {
                    y.a_2.d("Required value was null.");
                    throw new E3.i_2(0);
                }
                return value;
            }
            case 6: {
                M0.v_2 value = (M0.v_2) this.state.getValue();
                if (value == null) {
                    y.a_2.d("Required value was null.");
                    throw new E3.i_2(0);
                }
                return value;
            }
            case 7: {
                M0.v_2 value = (M0.v_2) this.state.getValue();
                if (value == null) {
                    y.a_2.d("Required value was null.");
                    throw new E3.i_2(0);
                }
                return value;
            }
            case 8: {
                this.state.setValue(FeedbackChoice.LikeApp);
                return Unit.INSTANCE;
            }
            default: {
                // Negative ids land here too, not only those above 8.
                this.state.setValue(FeedbackChoice.DislikeApp);
                return Unit.INSTANCE;
            }
        }
    }
}
