/*
 * Picks inclusive random whole numbers. getInt(1, 6) calls nextInt(1, 7), so 6 can come out.
 */
package util

import kotlin.random.Random

object Randomizer {
    /** A random whole number from [from] to [to], both included. */
    fun getInt(from: Int, to: Int): Int = Random.nextInt(from, to + 1)
}
