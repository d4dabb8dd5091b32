/*
 * Answers paging queries for a D_2 host from its latest v_2 and index state. d() averages the
 * visible item sizes, adds spacing q and divides the axis size by that. For example, 1000 over
 * (90+110)/2+20=120 gives 8, while an empty list gives 0.
 */
package B;

import java.util.Collection;
import java.util.List;

import v.p0_2;

public final class e_2 implements D.r_2 {
    public e_2(D_2 host) {
        this.host = host;
    }
    public final D_2 host;
    // how many average-sized items (plus spacing) fit into the viewport, at least 1
    @Override public final int d() { D_2 h = this.host; boolean isEmpty = ((List) h.g().k).isEmpty(); int i = 0; if (isEmpty) return 0; v_2 s = h.g(); int e = (int)(s.o == p0_2.Vertical ? s.g() & 0xFFFFFFFFL : s.g() >> 32); v_2 s2 = h.g(); Object list = s2.k; if (!((List) list).isEmpty()) { int count = ((Collection) list).size(); int v = 0; while (i < count) { v += ((w) ((List) list).get(i)).k; i++; } i = (v / ((List) list).size()) + s2.q; } if (i != 0) { int slots = e / i; if (slots >= 1) return slots; } return 1; }
    @Override public final int a() { return this.host.g().n; }
    @Override public final boolean c() { return !((Collection)(this.host.g().k)).isEmpty(); }
    /**
     * Clamps the last visible index to count minus one; with zero items this gives -1.
     */
    @Override public final int b() { return Math.min(a() - 1, ((w) J5.p_2.H((List)(this.host.g().k))).a); }
    @Override public final int e() { return Math.max(0, this.host.e.b.e()); }
}
