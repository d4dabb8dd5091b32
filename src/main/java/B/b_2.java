/*
 * Captures the arguments of a composable call so the composer can run it again. invoke casts the
 * composer to Z.r_2 and calls F3.q_2.a with the captured values, the composer and a flags value
 * built by Z.h.B.
 */
package B;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z.L_2;

// Re-runs F3.q_2.a with the captured arguments
public final class b_2 implements Function2 {
    public b_2(o0.p_2 modifier, D_2 host, L_2 items, z.h measurePolicy, o0.f alignment, v.k_2 constraints, boolean reverseLayout, t.r_2 scrollState, Function1 content, int i) {
        this.o = modifier;
        this.p = host;
        this.q = items;
        this.r = measurePolicy;
        this.s = alignment;
        this.t = constraints;
        this.u = reverseLayout;
        this.v = scrollState;
        this.w = content;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        Z.r_2 c = (Z.r_2) composer;
        ((Integer) changed).getClass();
        // Flags come from the constant 7, not from changed, so every restart passes the same
        // value.
        int i = Z.h.B(7);
        F3.q_2.a(this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, c, i);
        return Unit.INSTANCE;
    }
    public final o0.p_2 o;
    public final D_2 p;
    public final L_2 q;
    public final z.h r;
    public final o0.f s;
    public final v.k_2 t;
    public final boolean u;
    public final t.r_2 v;
    public final Function1 w;
}
