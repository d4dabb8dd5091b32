/*
 * Continuation object for the suspending D_2.e call. invokeSuspend stores the resumed result in q,
 * sets the resume flag in s and re-enters e with null arguments, so e continues from the state
 * kept in this object.
 */
package B;

import kotlin.jvm.functions.Function2;

import t.i0_2;

public final class B_2 extends O5.c_2 {
    public final D_2 r;
    public Object q;
    public int s;
    public i0_2 o;
    public Function2 p;

    public B_2(D_2 host, O5.c_2 c) {
        this.r = host;
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.q = result;
        // sign bit marks a resumed call before re-entering e()
        this.s |= 0x80000000;
        return this.r.e(null, null, this);
    }
}
