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

    // Darkens the colour by alpha (0.25 when left at its default, bit 2 of ex)
    // and runs a side effect with the result.
    fun applyDarkenedColor(
        color: Long,
        alpha: Float,
        r: r_2,
        mod: Int,
        ex: Int,
    ) {
        var alpha1 = alpha
        r.X(-214505358)
        val l =
            (if (r.e(color)) 4 else 2) or mod or
                (if (ex and 2 != 0) 0x30 else if (mod and 0x30 == 0) (if (r.c(alpha1)) 32 else 16) else 0)
        // Skips recomposition when the inputs are unchanged and skipping is allowed.
        if ((l or 0x180 or (if (r.h(this)) 2048 else 1024)) and 0x493 == 1170 && r.A()) {
            r.R()
        } else {
            if (ex and 2 != 0) {
                alpha1 = 0.25f
            }
            // Each colour channel is scaled by (1 - alpha). For example, alpha 0.25 turns a
            // channel of 0.8 into 0.6. The alpha channel is kept.
            val b = s_2.h(color) * (1 - alpha1)
            val g = s_2.g(color) * (1 - alpha1)
            val e = s_2.e(color) * (1 - alpha1)
            val clr = z_2.b(b, g, e, s_2.d(color), w0.e_2.e)
            r.W(1363769129)
            val changed =
                r.h(this) or
                    r.e(clr)
            // The cached action is rebuilt only when this holder or the darkened colour changes.
            var okAction = r.L()
            if (changed || okAction === m_2.a) {
                okAction =
                    h1.d_2(this, clr, 1)
                r.g0(okAction)
            }
            val okAction1 = okAction as () -> Unit
            r.p(false)
            Z.h.g(
                okAction1,
                r,
            )
        }
        val scope: n0_2? = r.r()
        if (scope != null) {
            // Registers a restart that reruns this method with the same arguments.
            scope.d = p_2(this, color, alpha1, mod, ex)
        }
    }
}
