/*
 * Groups small text helpers. One is a suspending loop that pulls events until one passes a flag
 * test and a validity test; the others are a radix range check, a case-insensitive character
 * comparison and a broadened whitespace test.
 */
package app.util

import app.input.EventCollector
import app.input.EventItem
import app.input.EventPass
import app.input.ValidityChecker

object TextUtils {
    /**
     * Waits for events until one has a flag of 0x42 set and only valid items, then returns its first item.
     */
    suspend fun EventCollector.awaitFirstValid(): Any? {
        while (true) {
            // Each pass suspends for the next event. The loop ends only by returning, or by an
            // exception or cancellation coming out of collectOn.
            val event = collectOn(EventPass.Main)
            // 0x42 covers two bits, 0x40 and 0x02; either one being set passes this check.
            if ((event.flags and 0x42) != 0) {
                val items = event.items as List<*>
                // all() stops at the first invalid item. An item that is not an EventItem makes
                // the cast throw ClassCastException.
                if (items.all { ValidityChecker.isValid(it as EventItem) }) {
                    // With no items, all() is true, so this index throws
                    // IndexOutOfBoundsException.
                    return items[0]
                }
            }
        }
    }

fun checkRadix(radix: Int) {
    // Accepts 2 through 36 inclusive; 37 is the first value rejected above.
    if (2 > radix || radix >= 37) {
        // For radix 1 the message reads "radix 1 was not in valid range 2..36".
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

    /**
     * Compares the upper-case forms and, if they differ, the lower-case forms of those.
     */
fun equalsIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
    if (char1 == char2) return true
    // With ignoreCase false, 'a' and 'A' differ here; with true, both upper-case to 'A' and match.
    if (!ignoreCase) return false

    val lc1 = char1.uppercaseChar()
    val lc2 = char2.uppercaseChar()
    return lc1 == lc2 || lc1.lowercaseChar() == lc2.lowercaseChar()
}

fun Char.isWhitespaceOrSpace(): Boolean {
    // isSpaceChar also accepts Unicode space separators such as the no-break space, which
    // isWhitespace excludes.
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

}
