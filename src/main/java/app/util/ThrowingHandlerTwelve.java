/*
 * Singleton d4.d_2 handler whose a method never returns normally, throwing the result of
 * Y_2.i(value).
 */
package app.util;

public final class ThrowingHandlerTwelve implements d4.d_2 {
    public static final ThrowingHandlerTwelve INSTANCE;

    static {
        ThrowingHandlerTwelve instance = new ThrowingHandlerTwelve();
        INSTANCE = instance;
        Class<FieldTag> tagType = FieldTag.class;
        // Runs once on first use, applying one d2.a_2.q to FieldTag and DensityEntry(1); nothing
        // is kept.
        d2.a_2.v(d2.a_2.q(tagType, new DensityEntry(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw com.google.android.gms.internal.play_billing.Y_2.i(value);
    }
}
