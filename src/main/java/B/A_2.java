/*
 * Immutable pair of an item index and a modifier, exposed as o0.n_2.
 */
package B;

import v.M0_2;

public final class A_2 implements o0.n_2 {
    public A_2(M0_2 modifier, int index) {
        this.a = index;
        this.b = modifier;
    }
    public final int a;
    public final M0_2 b;
}
