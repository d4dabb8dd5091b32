/*
 * Emits a row holding an icon and a text label through the composer, taking no action but
 * composer.R when the change mask test holds and composer.A() is true. The row's measure policy
 * comes from P_2.a with a spacing value of 4 and the vertical alignment. composer.k receives the
 * factory when composer.S is set, and composer.j0 runs otherwise. Five Z.h calls then store the
 * policy, local map, key hash and materialized modifier under the O0.f keys before the two
 * children are emitted.
 */
package app.ui2

import F3.M4_2
import F3.Q3_2
import V.m0_2
import Z.r_2
import d1.k_2
import o0.m_2
import t.w
import z.P_2
import z.S
import z.U_2

/**
 * Button content: the Google Play icon tinted with [color], followed by the "Google Play" label.
 */
class GooglePlayButton(private val color: Long) : (S, r_2, Int) -> Unit {
    override fun invoke(
        scope: S,
        composer: r_2,
        changed: Int,
    ) {
        if (changed and 0x11 == 16 && composer.A()) {
            composer.R()
        } else {
            // Row holding the icon and the label
            val verticalAlignment = o0.c_2.y
            val arrangement = z.i_2.g(4)
            val mod = m_2.a
            val measurePolicy = P_2.a(arrangement, verticalAlignment, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o0.a_2.c(composer, mod)
            val factory = O0.f.b
            // Everything from composer.Z() through composer.p(true) below belongs to the row, so
            // the icon and the label must stay between these two calls.
            composer.Z()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.j0()
            }
            Z.h.z(composer, measurePolicy, O0.f.e)
            Z.h.z(composer, localMap, O0.f.d)
            Z.h.r(composer, compositeKeyHash, O0.f.f)
            Z.h.v(composer, O0.f.g)
            Z.h.z(composer, materialized, O0.f.c)
            val iconMod = U_2.e(mod, 24)
            w.c(
                M4_2.c(R.drawable.ic_badge_google_play, composer, 0),
                null,
                iconMod,
                null,
                null,
                0.0f,
                v0.l_2(5, color),
                composer,
                440,
                56,
            )
            // The label takes the same color value as the icon tint, so both always match. Its
            // modifier is built from the base m_2.a, not from the icon's modifier.
            m0_2.b(
                "Google Play", z.c_2.l(mod, 8, 0.0f, 2), color, Q3_2.b(15), k_2.u, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597494, 0, 262056,
            )
            composer.p(true)
        }
    }
}
