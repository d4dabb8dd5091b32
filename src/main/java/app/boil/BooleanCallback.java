/*
 * Zero-argument function that passes a fixed boolean to a callback and then writes a number into a
 * shared state holder, with the pair chosen by variant.
 */
package app.boil;

import Z.V_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final V_2 state;

    public BooleanCallback(final Function1 callback, final V_2 state, final int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    public final Object invoke() {
        // Variant 0 sends true and stores 0; every other variant sends false and stores 5.
        switch (variant) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                this.state.setValue(0);
                return Unit.INSTANCE;
        }

        this.callback.invoke(Boolean.FALSE);
        this.state.setValue(5);
        return Unit.INSTANCE;
    }
}
