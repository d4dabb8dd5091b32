/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label, and calls the
 * owner's execute again with a null first argument and itself.
 */
package app.resume;

import O5.c_2;

public final class ResumeContinuation extends c_2 {
    public Object result;
    public final ResumableTask owner;
    public int label;
    public ResumableTask target;

    public ResumeContinuation(ResumableTask owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
