/*
 * Builds a boiling-temperature screen as a two-argument function whose index picks what it emits:
 * 0 builds the body, and any other value wraps a new index-0 instance in V2.c_2.a. The body keeps
 * two values across calls through the composer: a holder made from ContextHolder.a(activity) and a
 * boolean toggle that starts as true. The toggle picks the bar color and is also passed to
 * BoilingComponents.c together with a cached callback that captures both kept values. The layout
 * is an outer column holding a title and an inner column, which holds the toggle component and an
 * F3.v_2.a block with 4f padding on every side.
 */
package app.boil

import F3.L4_2
import F3.L_2
import G.s0_2
import Z.V_2
import Z.h
import Z.m_2
import Z.r_2
import app.ui2.ActivityHolder
import app.util.ContextHolder
import app.util.BoilingComponents
import august.fizika.ui.fragment.tables.Boiling.TempBoilingActivity
import com.google.android.gms.internal.play_billing.Y_2
import t.w
import v0.z_2
import z.U_2
import z.i_2

/**
 * index is never checked against a range: only 0 builds content, and every other value, negative
 * ones included, takes the wrapping branch.
 */
class TempBoilingComposable(
    val activity: TempBoilingActivity,
    val index: Int
) : Function2<r_2, Int, Unit> {

    override fun invoke(composer: r_2, flags: Int) {
        when (index) {
            0 -> {
                // When the low two bits of flags equal 2 and composer.A() returns true, the body
                // is skipped and only composer.R() runs; any other flags value rebuilds everything
                // below.
                if ((flags and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    composer.W(340459766)
                    // The stored value is replaced only when it is the same object as m_2.a, so
                    // h.t(...) runs once and later calls reuse the stored holder.
                    var rememberedContext = composer.L()
                    val empty = m_2.a
                    if (rememberedContext === empty) {
                        rememberedContext = h.t(ContextHolder.a(activity))
                        composer.g0(rememberedContext)
                    }
                    val context = rememberedContext as V_2
                    composer.p(false)

                    composer.W(340463521)
                    var rememberedLiquids = composer.L()
                    // Same pattern as above: true is the initial value, and later calls read
                    // whatever value the holder has at that time.
                    if (rememberedLiquids === empty) {
                        rememberedLiquids = h.t(true)
                        composer.g0(rememberedLiquids)
                    }
                    val liquids = rememberedLiquids as V_2
                    composer.p(false)

                    // Bar color depends on the current toggle state
                    val activityHolder = ActivityHolder(activity)
                    val colorKey: Int
                    val colorRes: Int
                    // liquids is read here and again further down, so both reads see the same
                    // value within one call; true picks the first key and color pair and false the
                    // second.
                    if (liquids.value as Boolean) {
                        colorKey = 340469126
                        colorRes = 2131099714
                    } else {
                        colorKey = 340470534
                        colorRes = 2131099724
                    }
                    activityHolder.a(Y_2.f(composer, colorKey, colorRes, composer, false), 0.15f, composer, 48, 4)

                    val modifier = o0.m_2.a
                    val fillSize = U_2.c
                    val background = w.f(fillSize, L4_2.a(2131099752, composer), z_2.b)
                    val arrangement = i_2.b
                    val alignment = o0.c_2.z

                    // Outer column
                    val columnPolicy = z.r_2.a(arrangement, alignment, composer, 0)
                    // The outer and inner blocks follow one fixed order: composer.Z(), then
                    // k(constructor) when composer.S is true or j0() otherwise, then the measure
                    // policy, local map, composite key, placeholder and modifier setters.
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o0.a_2.c(composer, background)
                    val constructor = O0.f.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = O0.f.e
                    h.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = O0.f.d
                    h.z(composer, localMap, setLocalMap)
                    val setCompositeKey = O0.f.f
                    h.r(composer, compositeKey, setCompositeKey)
                    val setModifierPlaceholder = O0.f.g
                    h.v(composer, setModifierPlaceholder)
                    val setModifier = O0.f.c
                    h.z(composer, materialized, setModifier)

                    val title = activity.getString(2131689545)
                    L_2.b(title, true, composer, 48, 0)

                    // Inner column
                    val innerPolicy = z.r_2.a(arrangement, alignment, composer, 0)
                    val innerKey = composer.T.hashCode()
                    val innerLocalMap = composer.l()
                    val innerModifier = o0.a_2.c(composer, modifier)
                    composer.Z()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.j0()
                    }
                    h.z(composer, innerPolicy, setMeasurePolicy)
                    h.z(composer, innerLocalMap, setLocalMap)
                    // Here innerKey and both setters go through one Y_2.r call, not separate h.r
                    // and h.v calls as in the outer block.
                    Y_2.r(innerKey, composer, setCompositeKey, composer, setModifierPlaceholder)
                    h.z(composer, innerModifier, setModifier)

                    val showLiquids = liquids.value as Boolean
                    composer.W(-377728108)
                    val activityChanged = composer.f(activity)
                    var onChange = composer.L()
                    // The callback is rebuilt when composer.f(activity) returns true or nothing is
                    // stored yet, so it is not rebuilt while the same activity is passed again.
                    if (activityChanged || onChange === empty) {
                        onChange = B2.g_2(activity, context, liquids, 7)
                        composer.g0(onChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onChangeCallback = onChange as Function1<Any?, Unit>
                    composer.p(false)
                    BoilingComponents.c(activity, showLiquids, onChangeCallback, composer, 0)

                    val columns = C.a_2()
                    val spacing = 4f
                    val padding = z.L_2(spacing, spacing, spacing, spacing)
                    composer.W(-377706797)
                    var content = composer.L()
                    // Unlike the change callback, this one is checked only against the m_2.a
                    // sentinel and captures only context, so it is never rebuilt for a changed
                    // activity.
                    if (content === empty) {
                        content = s0_2(context, 5)
                        composer.g0(content)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val contentCallback = content as Function1<Any?, Unit>
                    composer.p(false)
                    F3.v_2.a(columns, fillSize, null, padding, null, null, null, false, null, contentCallback, composer, 3120, 6)
                    // There is one p(true) for each of the outer and inner column blocks, and each
                    // remembered-value group above ends with its own p(false).
                    composer.p(true)
                    composer.p(true)
                }
            }
            else -> {
                if ((flags and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // Wraps the screen content (index 0) in the theme
                    V2.c_2.a(false, false, h0.v_2.c(1918769410, TempBoilingComposable(activity, 0), composer), composer, 384)
                }
            }
        }
    }
}
