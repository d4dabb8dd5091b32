/*
 * Singleton d4.d_2 handler; its a method never returns normally but throws the result of
 * Y_2.i(value), ignoring context.
 */
package app.util;

public final class ThrowingHandlerFive implements d4.d_2 {
    public static final ThrowingHandlerFive INSTANCE;

    static {
        ThrowingHandlerFive instance = new ThrowingHandlerFive();
        INSTANCE = instance;
        Class<FieldTag> tagType = FieldTag.class;
        // Runs once on first use, nesting three d2.a_2.q calls over FieldTag with 2 and 3; nothing
        // is kept.
        d2.a_2.v(d2.a_2.q(tagType, d2.a_2.g(d2.a_2.q(tagType, d2.a_2.g(d2.a_2.q(tagType, new DensityEntry(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw com.google.android.gms.internal.play_billing.Y_2.i(value);
    }
}
