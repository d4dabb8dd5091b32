/*
 * Shows the given text in the given colour with font size 18, as a content lambda. It only calls
 * composer.R when the change mask test holds and composer.A() is true.
 */
package app.ui2

import F3.Q3_2
import V.m0_2
import Z.r_2
import d1.k_2
import o0.m_2
import z.S

class LabelText(
    private val text: String,
    private val color: Long,
) : (S, r_2, Int) -> Unit {

    override fun invoke(
        scope: S,
        composer: r_2,
        changed: Int,
    ) {
        if (changed and 0x11 == 16 && composer.A()) {
            composer.R()
        } else {
            val mod = z.c_2.l(m_2.a, 8, 0.0f, 2)
            val fontSize = Q3_2.b(18)
            val fontWeight = k_2.v
            m0_2.b(
                text, mod, color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597488, 0, 262056,
            )
        }
    }
}
