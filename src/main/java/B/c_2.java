/*
 * Mutable holder for two Z.b0_2 references, a and b, with no behaviour.
 */
package B;

import Z.b0_2;

public final class c_2 {
    public b0_2 a;
    public b0_2 b;
}
