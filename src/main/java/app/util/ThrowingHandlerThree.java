/*
 * Singleton d4.d_2 handler whose a method never returns normally; it throws the result of
 * Y_2.i(value) and ignores context.
 */
package app.util;

public final class ThrowingHandlerThree implements d4.d_2 {
    public static final ThrowingHandlerThree INSTANCE;

    static {
        ThrowingHandlerThree instance = new ThrowingHandlerThree();
        INSTANCE = instance;
        Class<FieldTag> tagType = FieldTag.class;
        // Runs once on first use of the class, nesting five d2.a_2.q calls over FieldTag with 2 to
        // 5; no result is kept.
        d2.a_2.v(d2.a_2.q(tagType, d2.a_2.g(d2.a_2.q(tagType, d2.a_2.g(d2.a_2.q(tagType, d2.a_2.g(d2.a_2.q(tagType, d2.a_2.g(d2.a_2.q(tagType, new DensityEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw com.google.android.gms.internal.play_billing.Y_2.i(value);
    }
}
