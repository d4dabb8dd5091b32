/*
 * Adapts a D_2 host to the D.S scroll interface. Item count comes from a derived state over the
 * host, sizes and padding from the host's latest v_2, and scroll positions from an estimate of 500
 * units per item. d scrolls by running a C_2 through the host's suspending e.
 */
package B;

import D.S;
import D.W_2;

import kotlin.Unit;

import t.i0_2;

import v.p0_2;

public final class d_2 implements S {
    public d_2(D_2 host) {
        this.host = host;
        // Z.h.o wraps the A5.a_2 lambda in a state object; c() reads it to build its result.
        this.itemCount = Z.h.o(new A5.a_2(host, 1));
    }
    public final Z.D_2 itemCount;
    public final D_2 host;
    @Override
    public final W0.c_2 c() {
        return new W0.c_2(((Number) this.itemCount.getValue()).intValue(), 1);
    }
    /**
     * The size along the scroll axis: the low 32 bits of g() when vertical, the high 32 bits
     * otherwise.
     */
    @Override public final int a() { D_2 h = this.host; return (int)(h.g().o == p0_2.Vertical ? h.g().g() & 0xFFFFFFFFL : h.g().g() >> 32); }
    // estimated scroll position: 500 per item plus the offset into the first item
    @Override public final float b() { D_2 h = this.host; return h.e.b.e() * 500 + h.e.c.e(); }
    /**
     * Adds 100 when h.c() is true; first index 2 and offset 30 give 1030, or 1130.
     */
    @Override public final float f() { D_2 h = this.host; int bt = h.e.b.e(); int bf = h.e.c.e(); return h.c() ? (float)(bt * 500 + bf) + 100.0f : bt * 500 + bf; }
    @Override public final int e() { D_2 h = this.host; return -h.g().l + h.g().p; }
    @Override
    public final Object d(int index, W_2 w) {
        D_2 lc = this.host;
        lc.getClass();
        C_2 action = new C_2(lc, index, null);
        Object o = lc.e(i0_2.Default, action, w);
        N5.a_2 suspended = N5.a_2.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any completed result maps to
        // Unit.
        if (o == suspended) return o;
        return Unit.INSTANCE;
    }
}
