/*
 * Function2 that renders one of two screens for a stored Context, chosen by kind, passing on the
 * composer from the first argument.
 */
package app.screens;

import app.util.AboutScreenKt;
import app.util.UnitScreens;

import Z.h;
import Z.r_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextContent implements Function2 {
    public final Context context;
    public final int kind;

    public ContextContent(final Context context, final int n, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final r_2 composer = (r_2) o;
        ((Number) o2).intValue();
        // Kind 0 calls AboutScreenKt.SettingsContent and every other value calls
        // UnitScreens.showHeader. Both receive h.B(1) and ignore the second argument's value after
        // the Number cast.
        switch (kind) {
            case 0: {
                AboutScreenKt.SettingsContent(this.context, composer, h.B(1));
                return Unit.INSTANCE;
            }
            default: {
                UnitScreens.showHeader(this.context, composer, h.B(1));
                return Unit.INSTANCE;
            }
        }
    }
}
