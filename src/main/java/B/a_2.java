/*
 * Static helpers compute the index next to the end of a visible item list. b reads a v_2, a reads
 * a C.p_2, and c works per row or column of the info's orientation. The result can fall outside
 * the valid range, so callers must bound it.
 */
package B;

import java.util.List;

import v.p0_2;

public final class a_2 {
    public boolean b;
    public float d;
    public int c;
    public int a;
    public Object e;

    /**
     * forward adds one to the a of the item J5.p_2.H picks; otherwise one is subtracted from the
     * item J5.p_2.z picks. An item with a of 7 gives 8 forward; a of 0 gives -1 backward.
     */
    public static int b(v_2 state, boolean forward) {
        if (forward) {
            return ((w) J5.p_2.H((List) state.k)).a + 1;
        } else {
            return ((w) J5.p_2.z((List) state.k)).a - 1;
        }
    }

    public static int a(C.p_2 info, boolean forward) {
        if (forward) {
            return ((C.q_2) J5.p_2.H((List) info.m)).a + 1;
        } else {
            return ((C.q_2) J5.p_2.z((List) info.m)).a - 1;
        }
    }

    public static int c(C.p_2 info, boolean forward) {
        p0_2 vertical = p0_2.Vertical;
        if (forward) {
            C.q_2 item = (C.q_2) J5.p_2.H((List) info.m);
            int e;
            // Vertical infos read the item's p, all other orientations its q, before adding or
            // subtracting one.
            if (info.q == vertical) {
                e = item.p;
            } else {
                e = item.q;
            }
            return e + 1;
        } else {
            C.q_2 item = (C.q_2) J5.p_2.z((List) info.m);
            int e;
            if (info.q == vertical) {
                e = item.p;
            } else {
                e = item.q;
            }
            return e - 1;
        }
    }
}
