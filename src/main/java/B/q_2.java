/*
 * Captures a composable call's nine arguments plus two flag words so the composer can invoke it
 * again. invoke casts the composer, checks that changed is a non-null Integer, and passes Z.h.B of
 * x with bit 0 set and of y unchanged to F3.r_2.a.
 */
package B;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z.L_2;

// Re-runs F3.r_2.a with the captured arguments
public final class q_2 implements Function2 {
    public q_2(o0.p_2 modifier, D_2 host, L_2 items, v.k_2 constraints, boolean reverse, t.r_2 scrollState, o0.f arrangement, z.h alignment, Function1 content, int a, int b) {
        this.o = modifier;
        this.p = host;
        this.q = items;
        this.r = constraints;
        this.s = reverse;
        this.t = scrollState;
        this.u = arrangement;
        this.v = alignment;
        this.w = content;
        this.x = a;
        this.y = b;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        Z.r_2 c = (Z.r_2) composer;
        ((Integer) changed).getClass();
        // Only the first flag word gets bit 0; x of 6 becomes B(7) while y of 6 stays B(6).
        int i = Z.h.B(this.x | 1);
        int j = Z.h.B(this.y);
        F3.r_2.a(this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, c, i, j);
        return Unit.INSTANCE;
    }
    public final o0.p_2 o;
    public final D_2 p;
    public final L_2 q;
    public final v.k_2 r;
    public final boolean s;
    public final t.r_2 t;
    public final o0.f u;
    public final z.h v;
    public final Function1 w;
    public final int x;
    public final int y;
}
