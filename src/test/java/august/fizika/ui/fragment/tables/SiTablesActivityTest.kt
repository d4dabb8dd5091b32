/*
 * Launches the SI prefix table and checks its title, then for each of the sixteen prefixes from
 * exa to atto scrolls to the name and checks that the name and its power of ten are both
 * displayed. The powers are matched as whole texts, in the listed order.
 */
package august.fizika.ui.fragment.tables

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import august.fizika.ui.fragment.tables.PristavkiSi.SiTablesActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SiTablesActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<SiTablesActivity>()

    @Test
    fun showsAllSixteenPrefixesWithTheirPowersAsSuperscripts() {
        // The exponents are Unicode superscript characters, so the screen must show them as such;
        // digits merely raised by a text style would read as "1018" and not match.
        val powers = listOf("exa" to "10¹⁸", "peta" to "10¹⁵", "tera" to "10¹²", "giga" to "10⁹", "mega" to "10⁶",
            "kilo" to "10³", "hecto" to "10²", "deca" to "10¹", "deci" to "10⁻¹", "centi" to "10⁻²", "milli" to "10⁻³",
            "micro" to "10⁻⁶", "nano" to "10⁻⁹", "pico" to "10⁻¹²", "femto" to "10⁻¹⁵", "atto" to "10⁻¹⁸")
        compose.onNodeWithText("Decimal multiples and submultiples of units").assertIsDisplayed()
        for ((name, power) in powers) {
            // As in the other table tests, exactly one scrollable node may be on screen, or onNode
            // fails.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
            compose.onNodeWithText(name).assertIsDisplayed()
            compose.onNodeWithText(power).assertIsDisplayed()
        }
    }
}
