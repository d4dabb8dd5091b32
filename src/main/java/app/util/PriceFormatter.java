package app.util;

import app.subscription.ProfessionalPlan;

import kotlin.jvm.functions.Function0;

public abstract class PriceFormatter {

    /**
     * Divides the parsed amount by 6 and appends the price's other characters as currency. For
     * example, 59.94 gives 9.99 before the currency part.
     */
    public static String formatPriceSum(String price) {
        String num = extractNumber(price);
        if (num.length() == 0) return "--";
        int dots = 0;
        for (int i = 0; i < num.length(); i++) if (num.charAt(i) == '.') dots++;
        // More than one '.' after extraction, as from "1.234.567", is not read as a single amount
        // and gives "--".
        if (dots > 1) return "--";
        Double value = k7.k_2.g(num);
        if (value == null) return "--";
        double sum = value / 6.0;
        StringBuilder currency = new StringBuilder();
        // Every character that is not a digit, '.' or ',' is kept as currency text, including
        // spaces.
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (!Character.isDigit(c) && c != '.' && c != ',') {
                currency.append(c);
            }
        }
        String cur = k7.e_2.Q(currency.toString()).toString();
        k7.l_2.m(k7.l_2.m(k7.l_2.m(cur, ",", "."), ".", ""), " ", "");
        // String.format uses the default locale, so the decimal mark produced here may be a comma.
        String result = String.format("%.2f", new Object[]{sum}) + " " + cur;
        return k7.l_2.m(result, ",", ".");
    }

    /**
     * Parses the price the same way as formatPriceSum, but multiplies the amount instead. For
     * example, 4.99 times 12 gives 59.88.
     */
    public static String formatPriceMultiplied(int multiplier, String price) {
        String num = extractNumber(price);
        if (num.length() == 0) return "--";
        int dots = 0;
        for (int i = 0; i < num.length(); i++) if (num.charAt(i) == '.') dots++;
        if (dots > 1) return "--";
        Double value = k7.k_2.g(num);
        if (value == null) return "--";
        double mult = value * multiplier;
        StringBuilder currency = new StringBuilder();
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (!Character.isDigit(c) && c != '.' && c != ',') {
                currency.append(c);
            }
        }
        String cur = k7.e_2.Q(currency.toString()).toString();
        String result = String.format("%.2f", new Object[]{mult}) + " " + cur;
        return k7.l_2.m(result, ",", ".");
    }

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
        if (i != -1068487247) {
            if (i != -1068487242) {
                if (i == 1236633761) {
                    if (period.equals("month12")) {
                        c.W(-1907106017);
                        label = ResourceStringLookup.getString(2131689770, c);
                        firstColor = ColorResources.getColor(2131099813, c);
                        secondColor = ColorResources.getColor(2131099813, c);
                        c.p(false);
                        c.p(false);
                        return new ProfessionalPlan(label, firstColor, secondColor);
                    }
                }
            } else if (period.equals("month6")) {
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
        return new d6.t0_2(kProperty, initializer);
    }

    /**
     * Keeps only digits, '.' and ','. A price with none of these gives an empty filter result,
     * which callers turn into "--".
     */
    public static String extractNumber(String price) {
        StringBuilder num = new StringBuilder();
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (Character.isDigit(c) || c == '.' || c == ',') {
                num.append(c);
            }
        }
        String s = num.toString();
        // When both separators appear, one kind is removed, chosen by comparing what w returns for
        // ',' and for '.'.
        if (k7.e_2.r(s, '.') && k7.e_2.r(s, ',')) {
            if (k7.e_2.w(s, ',', 0, 6) > k7.e_2.w(s, '.', 0, 6)) {
                return k7.l_2.m(s, ".", "");
            } else {
                return k7.l_2.m(s, ",", "");
            }
        } else {
            return k7.l_2.l(s, ',', '.');
        }
    }
}
