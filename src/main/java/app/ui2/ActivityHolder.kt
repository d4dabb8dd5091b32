/*
 * Holds an activity with dismissed and shown flags, and a method that scales a colour's three
 * channels by one minus alpha and passes the result to a stored lambda. The method builds a
 * bitmask from the composer's answers about the colour, the alpha and this holder. It then takes
 * either the composer.R path or the colour work. In both cases it ends by storing, on any scope
 * composer.r returns, a p_2 lambda built from the same arguments and the alpha actually used.
 */
package app.ui2

import android.app.Activity
import V.p_2
import Z.m_2
import Z.n0_2
import Z.r_2
import v0.s_2
import v0.z_2

class ActivityHolder(
    val activity: Activity,
) {
    var isDismissed: Boolean = false
    var isShown: Boolean = false

    // Darkens the colour by alpha (0.25 when left at its default, bit 2 of defaults)
    // and runs a side effect with the result.
    fun applyDarkenedColor(
        color: Long,
        alpha: Float,
        composer: r_2,
        changed: Int,
        defaults: Int,
    ) {
        var alpha1 = alpha
        composer.X(-214505358)
        val dirty =
            (if (composer.e(color)) 4 else 2) or changed or
                (if (defaults and 2 != 0) 0x30 else if (changed and 0x30 == 0) (if (composer.c(alpha1)) 32 else 16) else 0)
        if ((dirty or 0x180 or (if (composer.h(this)) 2048 else 1024)) and 0x493 == 1170 && composer.A()) {
            composer.R()
        } else {
            if (defaults and 2 != 0) {
                alpha1 = 0.25f
            }
            // Example: with alpha 0.25, a channel of 0.8 becomes 0.6. With alpha 1, all three
            // channels become zero.
            val red = s_2.h(color) * (1 - alpha1)
            val green = s_2.g(color) * (1 - alpha1)
            val blue = s_2.e(color) * (1 - alpha1)
            val clr = z_2.b(red, green, blue, s_2.d(color), w0.e_2.e)
            composer.W(1363769129)
            val inputsChanged =
                composer.h(this) or
                    composer.e(clr)
            var cachedEffect = composer.L()
            // The lambda is rebuilt only when this holder or the darkened colour reports a change,
            // or the stored slot equals m_2.a. Otherwise the stored one is reused.
            if (inputsChanged || cachedEffect === m_2.a) {
                cachedEffect =
                    h1.d_2(this, clr, 1)
                composer.g0(cachedEffect)
            }
            val effect = cachedEffect as () -> Unit
            composer.p(false)
            Z.h.g(
                effect,
                composer,
            )
        }
        val scope: n0_2? = composer.r()
        if (scope != null) {
            scope.d = p_2(this, color, alpha1, changed, defaults)
        }
    }
}
