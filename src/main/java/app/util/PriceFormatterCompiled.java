/*
 * Maps a subscription period string to a ProfessionalPlan of a label and two colours, each read
 * through ResourceStringLookup or ColorResources with c passed along. Separately, lazySoft wraps a
 * property and an initializer in a d6.t0_2 after rejecting a null initializer.
 */
package app.util;

import app.subscription.ProfessionalPlan;

import kotlin.jvm.functions.Function0;

/**
 * Moved out of PriceFormatter: the compiled form of the plan styles (explicit composer; the clean form is
 * planStyle in app/pricing/ui/PaywallSections.kt) and a kotlin-reflect internal. Kept out of the build.
 */
public abstract class PriceFormatterCompiled {

    /**
     * Each return path calls p(false) twice, matching its two W calls. Keep them paired when
     * adding a period.
     */
    public static ProfessionalPlan subscriptionPeriodStyle(String period, Z.r_2 c) {
        String label;
        long firstColor;
        long secondColor;
        c.W(-292865303);
        // The switch is on hashCode, so each case still checks equals to reject other strings with
        // the same hash.
        int i = period.hashCode();
        // The hash tests nest as else-branches, so month1's hash is tested first, then month6's,
        // then month12's.
        if (i != -1068487247) {
            if (i != -1068487242) {
                if (i == 1236633761) {
                    // A string with month12's hash that isn't month12 falls out of every branch
                    // and reaches the fallback.
                    if (period.equals("month12")) {
                        c.W(-1907106017);
                        label = ResourceStringLookup.getString(2131689770, c);
                        // Both colours read the same resource, so the plan's two colours are
                        // equal; month6 and month1 do the same with their own resources.
                        firstColor = ColorResources.getColor(2131099813, c);
                        secondColor = ColorResources.getColor(2131099813, c);
                        c.p(false);
                        c.p(false);
                        return new ProfessionalPlan(label, firstColor, secondColor);
                    }
                }
            } else if (period.equals("month6")) {
                // Each matched branch opens with its own W key before the lookups, so the keys
                // differ per period.
                c.W(-1907115364);
                label = ResourceStringLookup.getString(2131689774, c);
                firstColor = ColorResources.getColor(2131099815, c);
                secondColor = ColorResources.getColor(2131099815, c);
                c.p(false);
                c.p(false);
                return new ProfessionalPlan(label, firstColor, secondColor);
            }
        } else if (period.equals("month1")) {
            c.W(-1907124676);
            label = ResourceStringLookup.getString(2131689772, c);
            firstColor = ColorResources.getColor(2131099814, c);
            secondColor = ColorResources.getColor(2131099814, c);
            c.p(false);
            c.p(false);
            return new ProfessionalPlan(label, firstColor, secondColor);
        }
        // Any other period falls back to the month1 label and uses a fixed color constant instead
        // of a color resource.
        c.W(-1907096967);
        label = ResourceStringLookup.getString(2131689772, c);
        // Both colours come from the same constant, so the fallback plan's two colours are also
        // equal.
        firstColor = v0.z_2.d(4294944000L);
        secondColor = v0.z_2.d(4294944000L);
        c.p(false);
        c.p(false);
        return new ProfessionalPlan(label, firstColor, secondColor);
    }

    public static d6.t0_2 lazySoft(j6.c_2 kProperty, Function0 initializer) {
        // Only initializer is checked; kProperty is passed on unchecked, as given.
        if (initializer == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
        }
        // Both arguments go to the d6.t0_2 constructor in their given order.
        return new d6.t0_2(kProperty, initializer);
    }
}
