/*
 * Checks results(), which reads ";"-separated definitions, puts in the entered values given as
 * text, and returns name and value pairs in the order written, and FormulaView.markup, which turns
 * sub, sup and br tags into plain text with styled ranges.
 */
package calculator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.FormulaView

class ResultsTest {
    @Test
    fun eachDefinitionIsComputedWithTheEnteredValues() {
        // F = 2 × 5 = 10 and E = 10 + 2 = 12; spaces around "=" and "+" are accepted.
        assertEquals(listOf("F" to 10.0, "E" to 12.0), results("F=m*a; E = m*a + 2", mapOf("m" to "2", "a" to "5")))
        // Powers, roots and constants work, and a negative value stays one value.
        assertEquals(3.0, results("T=sqrt(l)^2*x", mapOf("l" to "1.5", "x" to "2"))[0].second, 1e-12)
        assertEquals(-8.0, results("y=x^3", mapOf("x" to "-2"))[0].second, 1e-12)
        // A name that is a prefix of another is not replaced inside it.
        assertEquals(5.0, results("s=t+t1", mapOf("t" to "2", "t1" to "3"))[0].second, 1e-12)
    }

    @Test
    fun aValueThatCannotBeComputedIsNaNAndOtherTextIsIgnored() {
        val values = results("I=U/R;bad;P=U*x", mapOf("U" to "1..2", "R" to "4"))
        assertEquals(listOf("I", "P"), values.map { it.first })
        assertTrue(values.all { it.second.isNaN() })
    }

    @Test
    fun formulaMarkupRaisesAndLowersItsParts() {
        val text = FormulaView.markup("E<sub>k</sub> = mv<sup>2</sup>/2<br>")
        assertEquals("Ek = mv2/2", text.text)
        // Each style range must cover exactly the text of one sub or sup tag, in order, and br
        // leaves nothing in the text.
        assertEquals(listOf("k", "2"), text.spanStyles.map { text.text.substring(it.start, it.end) })
    }
}
