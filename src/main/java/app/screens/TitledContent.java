/*
 * Function2 that passes its stored title, subtitle and two colours to ComposableScreens.Banner,
 * along with the composer from the first argument.
 */
package app.screens;

import app.util.ComposableScreens;

import Z.h;
import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final long color1;
    public final long color2;
    public final String subtitle;
    public final String title;

    public TitledContent(final String title, final String subtitle, final long color1, final long color2, final int n) {
        this.title = title;
        this.subtitle = subtitle;
        this.color1 = color1;
        this.color2 = color2;
    }

    public final Object invoke(final Object o, final Object o2) {
        final r_2 composer = (r_2) o;
        ((Number) o2).intValue();
        // The flag word from the second argument is not forwarded; Banner always receives
        // h.B(385).
        ComposableScreens.Banner(this.title, this.subtitle, this.color1, this.color2, composer, h.B(385));
        return Unit.INSTANCE;
    }
}
