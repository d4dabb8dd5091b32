/*
 * Holds one shared v_2, built once in the static initialiser with zero offsets and sizes, vertical
 * orientation, the F_2 placeholder, J5.x_2.o as the item list and a scope over M5.i_2.o.
 */
package B;

import F3.L3_2;

import v.p0_2;

public abstract class G_2 {
    public static final v_2 a;
    static {
        // empty result used before the first measurement
        F_2 emptyInfo = new F_2();
        J5.x_2 items = J5.x_2.o;
        p0_2 orientation = p0_2.Vertical;
        s7.c_2 scope = n7.C_2.c(M5.i_2.o);
        l1.d_2 density = L3_2.a();
        long constraints = l1.b_2.b(0, 0, 15);
        a = new v_2(null, 0, false, 0.0f, emptyInfo, 0.0f, false, scope, density, constraints, items, 0, 0, 0, orientation, 0, 0);
    }
}
