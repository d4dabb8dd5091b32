/*
 * Two-mode content function for the AboutApp screen, chosen by kind. Any kind other than 0 logs a
 * launch event and calls Scaffold.show with a kind-0 instance wrapped by v_2.c as its content.
 * Kind 0 picks one of ten two-colour gradient lists, draws a scrim with the first colour and
 * renders ComposableScreens.Summary with the full list. Both modes take the composer as the first
 * argument and an int flag word as the second.
 */
package app.screens;

import app.analytics.Analytics;
import app.theme.Scaffold;
import app.util.ColorResources;
import app.util.ComposableScreens;

import J5.q_2;

import Z.r_2;

import august.fizika.ui.fragment.others.AboutApp;

import h0.v_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.s_2;

import app.ui2.ActivityHolder;

import X5.d_2;

public final class AboutAppContent implements Function2 {
    public final AboutApp app;
    /**
     * Selects the branch in invoke: 0 draws the About body, and every other value draws the
     * scaffold that hosts a kind-0 instance.
     */
    public final int kind;

    public AboutAppContent(final AboutApp app, final int kind) {
        this.kind = kind;
        this.app = app;
    }

    /**
     * Both arguments are cast unchecked: o must be an r_2 and o2 a Number, or a ClassCastException
     * is thrown.
     */
    public final Object invoke(final Object o, final Object o2) {
        Object invoke = null;
        switch (this.kind) {
            case 0: {
                final r_2 composer = (r_2) o;
                // When the low two bits of the flag word equal 2 (for example 6 & 3 == 2) and
                // composer.A() returns true, only composer.R() runs and no gradient is chosen.
                if (((((Number) o2).intValue() & 0x3) == 0x2) && composer.A()) {
                    composer.R();
                    return Unit.INSTANCE;
                }
                // Each W call is paired with a p(false): this one with the call after the switch,
                // and each case's own with the call that ends that case.
                composer.W(-2009902432);
                final AboutApp app = this.app;
                List gradients = null;
                // One of ten color pairs is picked at random
                switch (d_2.o.c(0, 10)) {
                    case 0: {
                        composer.W(-2038663445);
                        // Every case builds a two-element array from two consecutive colour ids
                        // resolved through ColorResources.color and passes it to q_2.i, whose
                        // result is the List used below.
                        final s_2[] array = new s_2[2];
                        array[0] = new s_2(ColorResources.color(2131099714, composer));
                        array[1] = new s_2(ColorResources.color(2131099715, composer));
                        gradients = q_2.i(array);
                        composer.p(false);
                        break;
                    }
                    case 1: {
                        composer.W(-2038660117);
                        final s_2[] array2 = new s_2[2];
                        array2[0] = new s_2(ColorResources.color(2131099716, composer));
                        array2[1] = new s_2(ColorResources.color(2131099717, composer));
                        gradients = q_2.i(array2);
                        composer.p(false);
                        break;
                    }
                    case 2: {
                        composer.W(-2038656789);
                        final s_2[] array3 = new s_2[2];
                        array3[0] = new s_2(ColorResources.color(2131099718, composer));
                        array3[1] = new s_2(ColorResources.color(2131099719, composer));
                        gradients = q_2.i(array3);
                        composer.p(false);
                        break;
                    }
                    case 3: {
                        composer.W(-2038653461);
                        final s_2[] array4 = new s_2[2];
                        array4[0] = new s_2(ColorResources.color(2131099720, composer));
                        array4[1] = new s_2(ColorResources.color(2131099721, composer));
                        gradients = q_2.i(array4);
                        composer.p(false);
                        break;
                    }
                    case 4: {
                        composer.W(-2038650133);
                        final s_2[] array5 = new s_2[2];
                        array5[0] = new s_2(ColorResources.color(2131099722, composer));
                        array5[1] = new s_2(ColorResources.color(2131099723, composer));
                        gradients = q_2.i(array5);
                        composer.p(false);
                        break;
                    }
                    case 5: {
                        composer.W(-2038646805);
                        final s_2[] array6 = new s_2[2];
                        array6[0] = new s_2(ColorResources.color(2131099724, composer));
                        array6[1] = new s_2(ColorResources.color(2131099725, composer));
                        gradients = q_2.i(array6);
                        composer.p(false);
                        break;
                    }
                    case 6: {
                        composer.W(-2038643477);
                        final s_2[] array7 = new s_2[2];
                        array7[0] = new s_2(ColorResources.color(2131099726, composer));
                        array7[1] = new s_2(ColorResources.color(2131099727, composer));
                        gradients = q_2.i(array7);
                        composer.p(false);
                        break;
                    }
                    case 7: {
                        composer.W(-2038640149);
                        final s_2[] array8 = new s_2[2];
                        array8[0] = new s_2(ColorResources.color(2131099728, composer));
                        array8[1] = new s_2(ColorResources.color(2131099729, composer));
                        gradients = q_2.i(array8);
                        composer.p(false);
                        break;
                    }
                    case 8: {
                        composer.W(-2038636821);
                        final s_2[] array9 = new s_2[2];
                        array9[0] = new s_2(ColorResources.color(2131099730, composer));
                        array9[1] = new s_2(ColorResources.color(2131099731, composer));
                        gradients = q_2.i(array9);
                        composer.p(false);
                        break;
                    }
                    case 9: {
                        composer.W(-2038633493);
                        final s_2[] array10 = new s_2[2];
                        array10[0] = new s_2(ColorResources.color(2131099732, composer));
                        array10[1] = new s_2(ColorResources.color(2131099733, composer));
                        gradients = q_2.i(array10);
                        composer.p(false);
                        break;
                    }
                    // Any result outside 0 to 9 lands here and reuses the colour pair of case 0.
                    default: {
                        composer.W(-2038630069);
                        final s_2[] array11 = new s_2[2];
                        array11[0] = new s_2(ColorResources.color(2131099714, composer));
                        array11[1] = new s_2(ColorResources.color(2131099715, composer));
                        gradients = q_2.i(array11);
                        composer.p(false);
                        break;
                    }
                }
                composer.p(false);
                // Only the first colour of the chosen list feeds the scrim; for case 3 that is the
                // colour resolved from 2131099720. The list needs at least one element, or get(0)
                // throws.
                new ActivityHolder(app).drawScrim(((s_2) gradients.get(0)).a, 0.0f, composer, 4096, 6);
                // Summary receives the whole two-colour list, not just the first entry used for
                // the scrim.
                ComposableScreens.Summary(app, gradients, composer, 0);
                invoke = Unit.INSTANCE;
                return invoke;
            }
            default: {
                final r_2 composer2 = (r_2) o;
                // Same two-bit test as kind 0: a flag word of 2 or 6 with composer.A() true only
                // calls composer.R(), so no event is logged on that pass.
                if (((((Number) o2).intValue() & 0x3) == 0x2) && composer2.A()) {
                    composer2.R();
                }
                else {
                    // String.valueOf(6000) makes the event name LaunchScreen_6000; SettingsContent
                    // uses the same pattern with 5000.
                    Analytics.getInstance().logEvent("LaunchScreen_" + String.valueOf(6000));
                    // A new kind-0 instance sharing this.app is handed to v_2.c, and its result is
                    // the third argument to Scaffold.show; both leading flags are false.
                    Scaffold.show(false, false, v_2.c(475599374, new AboutAppContent(this.app, 0), composer2), composer2, 0x180);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
