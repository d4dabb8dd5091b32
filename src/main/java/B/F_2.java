/*
 * Placeholder measure result: a() returns J5.y_2.o, c() and e() return 0, and b() does nothing.
 */
package B;

import M0.T;

import java.util.Map;

public final class F_2 implements T {
    @Override
    public final Map a() {
        return J5.y_2.o;
    }
    @Override
    public final void b() {}
    @Override
    public final int c() {
        return 0;
    }
    @Override
    public final int e() {
        return 0;
    }
}
