/*
 * A g_2 that always reports itself initialized, yields null and prints as "null", holding no
 * state.
 */
package app.lazy;

import I5.g_2;

import java.io.Serializable;

public final class NullLazy implements g_2, Serializable {
    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final Object getValue() {
        return null;
    }

    public final String toString() {
        return "null";
    }
}
