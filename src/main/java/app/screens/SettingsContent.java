/*
 * Two-mode content function for SettingActivity, built the same way as AboutAppContent. Any kind
 * other than 0 calls Scaffold.show with a kind-0 instance wrapped by v_2.c. Kind 0 logs a launch
 * event, draws a scrim in one fixed colour and renders AboutScreenKt.SettingsContent for the
 * activity.
 */
package app.screens;

import app.analytics.Analytics;
import app.theme.Scaffold;
import app.util.AboutScreenKt;
import app.util.ColorResources;

import Z.r_2;

import august.fizika.ui.fragment.others.SettingActivity;

import h0.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.ActivityHolder;

public final class SettingsContent implements Function2 {
    public final int kind;
    public final SettingActivity activity;

    public SettingsContent(final SettingActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final r_2 composer = (r_2) o;
                // Flag words whose low two bits are 2, with composer.A() true, only call
                // composer.R(), skipping the event and the drawing.
                if (((((Number) o2).intValue() & 0x3) == 0x2) && composer.A()) {
                    composer.R();
                }
                else {
                    // Builds the event name LaunchScreen_5000.
                    Analytics.getInstance().logEvent("LaunchScreen_" + String.valueOf(5000));
                    new ActivityHolder(this.activity).drawScrim(ColorResources.color(2131099838, composer), 0.0f, composer, 4144, 4);
                    AboutScreenKt.SettingsContent(this.activity, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                final r_2 composer2 = (r_2) o;
                if (((((Number) o2).intValue() & 0x3) == 0x2) && composer2.A()) {
                    composer2.R();
                }
                else {
                    // The nested instance reuses this.activity, so both layers serve the same
                    // activity.
                    Scaffold.show(false, false, v_2.c(2030443960, new SettingsContent(this.activity, 0), composer2), composer2, 0x180);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
