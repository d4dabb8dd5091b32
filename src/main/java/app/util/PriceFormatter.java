/*
 * Reads a number and a currency label out of a price string, then prints the scaled amount with
 * two decimals followed by that label. Both formatters parse through extractNumber and return "--"
 * when no single number can be read.
 */
package app.util;

import kotlin.text.StringsKt;

public abstract class PriceFormatter {

    /**
     * Divides the parsed amount by the months it pays for and appends the price's other characters
     * as currency. For example, 59.94 for 6 months gives 9.99 before the currency part.
     */
    public static String formatPriceSum(int months, String price) {
        String num = extractNumber(price);
        if (num.length() == 0) return "--";
        int dots = 0;
        for (int i = 0; i < num.length(); i++) if (num.charAt(i) == '.') dots++;
        // Input such as "1.234.567" has no comma, keeps both dots and so gives "--".
        if (dots > 1) return "--";
        Double value = StringsKt.toDoubleOrNull(num);
        if (value == null) return "--";
        double sum = value / months;
        StringBuilder currency = new StringBuilder();
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            // The label is every other character, letters and spaces included, with outer spaces
            // trimmed: "US$ 4.99" gives "US$".
            if (!Character.isDigit(c) && c != '.' && c != ',') {
                currency.append(c);
            }
        }
        String cur = currency.toString().trim();
        // String.format uses the default locale and may write a decimal comma; the replace turns
        // it into a dot, and the label holds no commas to be hit.
        String result = String.format("%.2f", sum) + " " + cur;
        return result.replace(",", ".");
    }

    public static String formatPriceMultiplied(int multiplier, String price) {
        String num = extractNumber(price);
        if (num.length() == 0) return "--";
        int dots = 0;
        for (int i = 0; i < num.length(); i++) if (num.charAt(i) == '.') dots++;
        if (dots > 1) return "--";
        Double value = StringsKt.toDoubleOrNull(num);
        if (value == null) return "--";
        // Example: "$4.99" times 3 gives "14.97 $".
        double mult = value * multiplier;
        StringBuilder currency = new StringBuilder();
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (!Character.isDigit(c) && c != '.' && c != ',') {
                currency.append(c);
            }
        }
        String cur = currency.toString().trim();
        String result = String.format("%.2f", mult) + " " + cur;
        return result.replace(",", ".");
    }

    /**
     * Keeps only digits, dots and commas; "1.234,56" and "1,234.56" both give "1234.56", and
     * "4,99" gives "4.99".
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
        // When both separators appear, the last one is the decimal mark and the other kind is
        // removed; a decimal comma becomes '.'.
        if (s.indexOf('.') >= 0 && s.indexOf(',') >= 0) {
            if (s.lastIndexOf(',') > s.lastIndexOf('.')) {
                return s.replace(".", "").replace(',', '.');
            } else {
                return s.replace(",", "");
            }
        } else {
            return s.replace(',', '.');
        }
    }
}
