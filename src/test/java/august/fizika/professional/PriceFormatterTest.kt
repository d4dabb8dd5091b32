/*
 * Pins the expected text of the price helpers: a per-month price from a multi-month total, a total
 * from a monthly price, the bare number taken from a store price, VAT added to a plan price, and
 * "--" where the price has no digits. Every expected result uses a dot as decimal mark and puts
 * the currency after the number, whatever form the input had.
 */
package august.fizika.professional

import app.billing.ui.SubscriptionUi
import app.util.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {
    @Test
    fun perMonthDividesByTheMonthsPaidFor() {
        // 59.88 / 12 = 4.99, and 59.94 / 6 = 9.99; the "$" given before the number is expected
        // back after it.
        assertEquals("4.99 €", PriceFormatter.formatPriceSum(12, "59,88 €"))
        assertEquals("9.99 \$", PriceFormatter.formatPriceSum(6, "\$59.94"))
    }

    @Test
    fun totalMultipliesTheMonthlyPrice() = assertEquals("59.88 €", PriceFormatter.formatPriceMultiplied(12, "4,99 €"))

    @Test
    fun theLastSeparatorIsTheDecimalMark() {
        assertEquals("1234.56", PriceFormatter.extractNumber("1.234,56 €"))
        assertEquals("1299.00", PriceFormatter.extractNumber("US\$1,299.00"))
    }

    @Test
    fun aPriceWithoutDigitsGivesDashes() = assertEquals("--", PriceFormatter.formatPriceSum(6, "----"))

    @Test
    fun vatIsAddedToThePlanPriceWithItsCurrency() {
        assertEquals("12.49 €", SubscriptionUi.formatPriceWithVat("9,99 €", 25.0))
        // 1299.00 × 1.35 = 1753.65; only the part before the space is compared, so the currency
        // text is not fixed by this case.
        assertEquals("1753.65", SubscriptionUi.formatPriceWithVat("US\$1,299.00", 35.0).substringBefore(" "))
        assertEquals("--", SubscriptionUi.formatPriceWithVat("----", 25.0))
        // 10.00 × 1.25 = 12.50, and the first item is expected as the rate text, "25.0".
        assertEquals(Pair("25.0", "12.50 €"), SubscriptionUi.planPriceInfo("month1", "10,00 €"))
    }
}
