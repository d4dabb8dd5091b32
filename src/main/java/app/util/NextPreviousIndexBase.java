/*
 * Subclasses supply findNext and findPrevious, which return -1 when no index exists, and the
 * b1.e_2 methods are derived from them. A static helper keeps a boolean state in a composer slot
 * and attaches an effect keyed on a source.
 */
package app.util;

import kotlin.jvm.functions.Function2;

public abstract class NextPreviousIndexBase implements b1.e_2 {

    public static final Z.V_2 rememberObservedState(x.j_2 source, Z.r_2 composer, int i) {
        Object obj = composer.L();

        // Z.m_2.a marks an empty slot; the first call stores a new state holding false, and later
        // calls reuse it.
        Object emptyKey = Z.m_2.a;
        if (obj == emptyKey) {
            obj = Z.h.t(Boolean.FALSE);
            composer.g0(obj);
        }
        Z.V_2 state = (Z.V_2) obj;
        int masked = i & 0xe ^ 6;
        boolean changed = true;
        // changed holds when masked exceeds 4 and the composer reports source as different, or
        // when i & 6 equals 4; then the effect is rebuilt.
        if (!(masked > 4 && composer.f(source)) && (i & 6) != 4) {
            changed = false;
        }
        Object obj2 = composer.L();
        if (changed || obj2 == emptyKey) {
            obj2 = new x.f(source, state, null);
            composer.g0(obj2);
        }
        Z.h.e(composer, source, (Function2) obj2);
        return state;
    }

    @Override // b1.e_2
    public int b(int index) {
        return findNext(index);
    }

    @Override // b1.e_2
    public int c(int index) {
        return findPrevious(index);
    }

    public abstract int findPrevious(int index);

    public abstract int findNext(int index);

    @Override // b1.e_2
    public int e(int index) {
        // Gives the previous index only if another lies before it: with findPrevious(k) = k - 1
        // and -1 at 0, e(2) gives 1 but e(1) gives -1.
        int prev = findPrevious(index);
        if (prev == -1) return -1;
        return findPrevious(prev) != -1 ? prev : -1;
    }

    @Override // b1.e_2
    public int f(int index) {
        int next = findNext(index);
        if (next == -1) return -1;
        return findNext(next) != -1 ? next : -1;
    }
}
