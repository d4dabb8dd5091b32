package app.cancel;

import h0.v_2;

import java.util.concurrent.CancellationException;

/**
 * Cancellation whose stack trace is a shared array picked by kind, so creating one never walks the
 * stack. Kinds other than 0 and 1 use y.b_2.a.
 */
public abstract class StacklessCancellation extends CancellationException {
    public final int kind;

    public StacklessCancellation(int kind, String message) {
        super(message);
        this.kind = kind;
        // The superclass constructor filled it in while kind was still 0.
        fillInStackTrace();
    }

    // Reuses a shared stack trace instead of capturing a new one.
    @Override
    public final Throwable fillInStackTrace() {
        switch (kind) {
            case 0:
                setStackTrace(StackTraceHolder.ELEMENTS);
                break;
            case 1:
                setStackTrace(v_2.a);
                break;
            default:
                setStackTrace(y.b_2.a);
        }
        return this;
    }
}
