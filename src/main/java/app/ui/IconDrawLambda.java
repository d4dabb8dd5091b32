/*
 * Two-argument function that reruns an icon draw. Every variant casts the first argument to the
 * composer, checks that the second is an Integer, and calls the renderer's drawIcon with the
 * stored icon.
 */
package app.ui;

import android.graphics.drawable.Icon;

import Z.h;
import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconDrawLambda implements Function2 {
    public final int variant;
    public final IconRenderer renderer;
    public final Icon icon;

    /**
     * The third argument is not stored, so every rerun uses the fixed value 48 | 1 rather than the
     * caller's changed value.
     */
    public IconDrawLambda(IconRenderer renderer, Icon icon, int unused, int variant) {
        this.variant = variant;
        this.renderer = renderer;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        r_2 composer;
        switch (this.variant) {
            case 0:
            case 1:
                composer = (r_2) arg1;
                ((Integer) arg2).getClass();
                // 48 | 1 is 49 before it goes to h.B.
                int changed = h.B(48 | 1);
                this.renderer.drawIcon(this.icon, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (r_2) arg1;
                ((Integer) arg2).getClass();
                changed = h.B(48 | 1);
                this.renderer.drawIcon(this.icon, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
