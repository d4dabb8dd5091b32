/*
 * Draws a settings screen through a Z.r_2 composer object, and provides standalone helpers for
 * text sizing and spans. SettingsContent lays out a column holding a TopBar and an inner column in
 * which each SectionHeader is followed by one or more SettingsItem rows, fed by colors from
 * L4_2.a, strings from the Context and, for some rows, a remembered ClickAction. All three drawing
 * functions work the same way: they fold per-argument change state into a dirty bit mask, skip
 * their body when that mask and composer.A() allow it, and otherwise emit nested nodes; in every
 * case they then hand their arguments to the object composer.r() returns. toPx converts a packed
 * size into a float relative to a base size, and the three Spannable extensions attach color, size
 * and locale spans over a range. The file-wide suppression covers the casts of remembered values
 * to function types and of the holder's o to a list.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util

import F3.L4_2
import F3.M4_2
import F3.Q3_2
import android.content.Context
import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import app.graphics.ColorAction
import app.screens.ContextAction
import app.screens.ParamContent
import app.settings.SettingsItemContent
import app.subscription.ClickAction
import java.util.ArrayList
import java.util.Locale

fun SectionHeader(changed: Int, color: Long, composer: Z.r_2, title: String) {
    composer.X(-1977297494)
    // Each argument owns a 3-bit slot: color uses bits 0-2 and title bits 3-5. Color is tested
    // with composer.e only when the caller left bits 1-2 of changed at zero, giving 4 or 2. Title
    // is always tested, giving 32 or 16. Example: changed 0 with both tests false gives dirty 2 or
    // 16 = 18.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.e(color)) 4 else 2) else changed) or
        (if (composer.f(title)) 32 else 16)
    // Skips when none of the arguments changed
    if ((dirty and 0x13) == 18 && composer.A()) {
        // This branch is reached only when dirty and 0x13 equals 18, meaning bit 0 is clear, the
        // color slot reads 2 and the title slot reads 16. For example, dirty 18 can skip, but
        // dirty 20 (color reported changed) cannot.
        composer.R()
    } else {
        val companion = o0.m_2.a
        val columnModifier = t.w.f(companion, v0.s_2.b(0.5f, L4_2.a(2131099826, composer)), v0.z_2.b)
        val space = 20f
        val columnMeasure = z.r_2.a(z.i_2.g(space), o0.c_2.z, composer, 6)
        val columnHash = composer.T.hashCode()
        val columnLocalMap = composer.l()
        val columnMaterialized = o0.a_2.c(composer, columnModifier)
        val constructor = O0.f.b
        // Every nested node below repeats this sequence. Its measure, local map, hash and
        // materialized modifier are computed first, then composer.Z() is called, then
        // k(constructor) when composer.S is set or j0() otherwise, and finally the O0.f setters
        // run in the order measure, local map, hash, hash check, modifier.
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = O0.f.e
        Z.h.z(composer, columnMeasure, setMeasurePolicy)
        val setLocalMap = O0.f.d
        Z.h.z(composer, columnLocalMap, setLocalMap)
        val setHash = O0.f.f
        Z.h.r(composer, columnHash, setHash)
        val setHashCheck = O0.f.g
        Z.h.v(composer, setHashCheck)
        val setModifier = O0.f.c
        Z.h.z(composer, columnMaterialized, setModifier)
        val dividerColor = L4_2.a(2131099683, composer)
        val height = 2f
        val fillWidth = z.U_2.a
        // The same color resource and height 2 are passed again by the matching V.N_2.b call after
        // the row, so both ends of the column match.
        V.N_2.b(fillWidth, height, dividerColor, composer, 54, 0)
        val centerVertically = o0.c_2.y
        val rowModifier = z.c_2.l(companion, space, 0f, 2)
        val rowMeasure = z.P_2.a(z.i_2.a, centerVertically, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocalMap = composer.l()
        val rowMaterialized = o0.a_2.c(composer, rowModifier)
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        Z.h.z(composer, rowMeasure, setMeasurePolicy)
        Z.h.z(composer, rowLocalMap, setLocalMap)
        // Y_2.r receives the hash and both hash setters that the outer column passed separately to
        // Z.h.r and Z.h.v.
        com.google.android.gms.internal.play_billing.Y_2.r(rowHash, composer, setHash, composer, setHashCheck)
        Z.h.z(composer, rowMaterialized, setModifier)
        val tint = 18f
        val boxModifier = z.U_2.e(companion, tint)
        val boxMeasure = z.m_2.d(o0.c_2.s, false)
        val boxHash = composer.T.hashCode()
        val boxLocalMap = composer.l()
        val boxMaterialized = o0.a_2.c(composer, boxModifier)
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        Z.h.z(composer, boxMeasure, setMeasurePolicy)
        Z.h.z(composer, boxLocalMap, setLocalMap)
        com.google.android.gms.internal.play_billing.Y_2.r(boxHash, composer, setHash, composer, setHashCheck)
        Z.h.z(composer, boxMaterialized, setModifier)
        val innerModifier = z.U_2.e(companion, 8f)
        composer.W(8035563)
        // colorBits equals 4 only when composer.e(color) returned true with the caller's color
        // bits unset. A caller passing 6, as the last SettingsContent header does, never triggers
        // a rebuild through this test.
        val colorBits = dirty and 0xe
        val innerInvalid = colorBits == 4
        var innerDraw = composer.L()
        val empty = Z.m_2.a
        // A new ColorAction is built and passed to g0 only on that change, or when L() returns the
        // Z.m_2.a marker. Otherwise the instance from L() is reused, so an unchanged color keeps
        // the same action object.
        if (innerInvalid || innerDraw === empty) {
            innerDraw = ColorAction(4, color)
            composer.g0(innerDraw)
        }
        val drawInner = innerDraw as (Any?) -> Unit
        composer.p(false)
        t.w.b(6, composer, drawInner, innerModifier)
        val outerModifier = z.U_2.e(companion, 16f)
        // This second remembered action uses its own W key, so its stored value stays separate
        // from the inner one while following the same rebuild rule.
        composer.W(8039271)
        val outerInvalid = colorBits == 4
        var outerDraw = composer.L()
        if (outerInvalid || outerDraw === empty) {
            outerDraw = ColorAction(5, color)
            composer.g0(outerDraw)
        }
        val drawOuter = outerDraw as (Any?) -> Unit
        composer.p(false)
        t.w.b(6, composer, drawOuter, outerModifier)
        // Each of the three Z() calls above is paired with a p(true): this one with the box, the
        // next with the row and the last with the column. Keep these pairs matched when adding or
        // moving children.
        composer.p(true)
        val textModifier = z.c_2.l(companion, tint, 0f, 2)
        val fontWeight = d1.k_2.v
        // The title's slot is moved down into bits 1-3 for V.m0_2.b. For example, dirty 18 gives
        // (18 shr 3) and 0xe = 2, which is then or'd with the constant flags.
        V.m0_2.b(
            title,
            textModifier,
            L4_2.a(2131099847, composer),
            0L,
            fontWeight,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            ((dirty shr 3) and 0xe) or 0x180030,
            0,
            262072
        )
        composer.p(true)
        V.N_2.b(fillWidth, height, L4_2.a(2131099683, composer), composer, 54, 0)
        composer.p(true)
    }
    val endRestartGroup = composer.r()
    if (endRestartGroup != null) {
        // The ParamContent stored here holds the original changed value rather than dirty,
        // together with title and color.
        endRestartGroup.d = ParamContent(changed, title, color)
    }
}

fun SettingsItem(
    color: Long,
    icon: Int,
    title: String,
    subtitle: String,
    showSubtitle: Boolean,
    modifier: o0.p_2?,
    composer: Z.r_2,
    changed: Int,
    defaults: Int
) {
    composer.X(816579371)
    // The slots are color at bits 0-2, icon at 3-5 and title at 6-8. Color is tested only if the
    // caller left bits 1-2 of changed clear; icon and title are always tested.
    var dirty = (if ((changed and 6) == 0) (if (composer.e(color)) 4 else 2) or changed else changed) or
        (if (composer.d(icon)) 32 else 16) or (if (composer.f(title)) 256 else 128)
    // Subtitle (bits 9-11) is tested only when the caller left 0xc00 clear. SettingsContent passes
    // 0xc00 set for two rows.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(subtitle)) 2048 else 1024)
    }
    val subtitleDefault = defaults and 0x10
    // Bit 0x10 of defaults means showSubtitle takes its default. In that case its slot is filled
    // with 0x6000 without testing the argument, and the argument is later replaced by true.
    if (subtitleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(showSubtitle)) 16384 else 8192)
    }
    val modifierDefault = defaults and 0x20
    val dirtyAll: Int
    var itemModifier: o0.p_2?
    if (modifierDefault != 0) {
        dirtyAll = dirty or 0x30000
        itemModifier = modifier
    } else {
        itemModifier = modifier
        dirtyAll = dirty or (if (composer.f(modifier)) 131072 else 65536)
    }
    var subtitleShown = showSubtitle
    // Skips when none of the arguments changed
    if ((dirtyAll and 0x12493) == 74898 && composer.A()) {
        // The skip mask 0x12493 keeps bit 0 plus one bit from each of the six slots, and 74898
        // requires every slot to read 2, 16, 128, 1024, 8192 or 65536 respectively with bit 0
        // clear. Defaulted slots already carry those bits.
        composer.R()
    } else {
        if (subtitleDefault != 0) {
            // The default wins over the argument. SettingsContent passes false with defaults 16,
            // and the subtitle is still drawn.
            subtitleShown = true
        }
        val companion: o0.p_2 = o0.m_2.a
        if (modifierDefault != 0) {
            itemModifier = companion
        }
        val fillWidth = z.U_2.a
        // Callers must pass a non-null modifier unless they set bit 0x20 of defaults, because the
        // !! here rejects null.
        val rowModifier = z.c_2.l(z.c_2.l(itemModifier!!.c(fillWidth), 20f, 0f, 2), 0f, 18f, 1)
        val centerVertically = o0.c_2.y
        val rowMeasure = z.P_2.a(z.i_2.a, centerVertically, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocalMap = composer.l()
        val rowMaterialized = o0.a_2.c(composer, rowModifier)
        val constructor = O0.f.b
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = O0.f.e
        Z.h.z(composer, rowMeasure, setMeasurePolicy)
        val setLocalMap = O0.f.d
        Z.h.z(composer, rowLocalMap, setLocalMap)
        val setHash = O0.f.f
        Z.h.r(composer, rowHash, setHash)
        val setHashCheck = O0.f.g
        Z.h.v(composer, setHashCheck)
        val setModifier = O0.f.c
        Z.h.z(composer, rowMaterialized, setModifier)
        val iconBoxSize = z.U_2.e(companion, 40f)
        val cornerRadius = 16f
        val iconBoxModifier = t.w.f(iconBoxSize, color, F.e_2.a(cornerRadius))
        val boxMeasure = z.m_2.d(o0.c_2.s, false)
        val boxHash = composer.T.hashCode()
        val boxLocalMap = composer.l()
        val boxMaterialized = o0.a_2.c(composer, iconBoxModifier)
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        Z.h.z(composer, boxMeasure, setMeasurePolicy)
        Z.h.z(composer, boxLocalMap, setLocalMap)
        com.google.android.gms.internal.play_billing.Y_2.r(boxHash, composer, setHash, composer, setHashCheck)
        Z.h.z(composer, boxMaterialized, setModifier)
        // The icon slot is shifted into bits 1-3, so an icon reported changed (32) becomes 4.
        val painter = M4_2.c(icon, composer, (dirtyAll shr 3) and 0xe)
        val iconModifier = z.U_2.e(companion, 22f)
        val iconTint = L4_2.a(2131099676, composer)
        t.w.c(painter, null, iconModifier, null, null, 0f, v0.l_2(5, iconTint), composer, 440, 56)
        composer.p(true)
        // The 16f cornerRadius is reused here for z.U_2.h, emitted between the icon box and the
        // text column.
        z.c_2.b(composer, z.U_2.h(companion, cornerRadius))
        val textColumnModifier = z.c_2.l(fillWidth, 8f, 0f, 2)
        val textMeasure = z.r_2.a(z.i_2.c, o0.c_2.z, composer, 6)
        val textHash = composer.T.hashCode()
        val textLocalMap = composer.l()
        val textMaterialized = o0.a_2.c(composer, textColumnModifier)
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        Z.h.z(composer, textMeasure, setMeasurePolicy)
        Z.h.z(composer, textLocalMap, setLocalMap)
        com.google.android.gms.internal.play_billing.Y_2.r(textHash, composer, setHash, composer, setHashCheck)
        Z.h.z(composer, textMaterialized, setModifier)
        val fontWeight = d1.k_2.v
        val titleSize = Q3_2.b(17)
        // The title slot moves from bits 6-8 down by 6: 256 becomes 4 and 128 becomes 2.
        V.m0_2.b(
            title,
            null,
            L4_2.a(2131099847, composer),
            titleSize,
            fontWeight,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            ((dirtyAll shr 6) and 0xe) or 0x186000,
            0,
            262058
        )
        // The W/p(false) group is entered whether or not the subtitle is shown, so only the inner
        // text call varies with subtitleShown.
        composer.W(1193854673)
        if (subtitleShown) {
            val subtitleSize = Q3_2.b(15)
            // The subtitle slot shifts down by 9: 2048 becomes 4 and 1024 becomes 2. An empty
            // subtitle string is still drawn if subtitleShown is true.
            V.m0_2.b(
                subtitle,
                null,
                L4_2.a(2131099847, composer),
                subtitleSize,
                null,
                0L,
                null,
                null,
                Q3_2.b(19),
                0,
                false,
                0,
                0,
                null,
                composer,
                ((dirtyAll shr 9) and 0xe) or 0x6000,
                48,
                260074
            )
        }
        composer.p(false)
        composer.p(true)
        composer.p(true)
    }
    val endRestartGroup = composer.r()
    if (endRestartGroup != null) {
        // The resolved subtitleShown and itemModifier are stored alongside the unchanged defaults,
        // so a defaulted argument is resolved again on the next run.
        endRestartGroup.d = SettingsItemContent(
            color,
            icon,
            title,
            subtitle,
            subtitleShown,
            itemModifier,
            changed,
            defaults
        )
    }
}

fun SettingsContent(
    context: Context,
    composer: Z.r_2,
    changed: Int
) {
    composer.X(2026657949)
    // Context's slot is 4 when composer.h reports a change and 2 otherwise, combined with changed.
    // The body can be skipped only when the low two bits equal exactly 2 and composer.A() agrees.
    if ((((if (composer.h(context)) 4 else 2) or changed) and 3) == 2 && composer.A()) {
        composer.R()
    } else {
        val companion = o0.m_2.a
        val screenModifier = t.w.f(companion, L4_2.a(2131099752, composer), v0.z_2.b)
        val top = z.i_2.b
        val start = o0.c_2.z
        val screenMeasure = z.r_2.a(top, start, composer, 0)
        val screenHash = composer.T.hashCode()
        val screenLocalMap = composer.l()
        val screenMaterialized = o0.a_2.c(composer, screenModifier)
        val constructor = O0.f.b
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = O0.f.e
        Z.h.z(composer, screenMeasure, setMeasurePolicy)
        val setLocalMap = O0.f.d
        Z.h.z(composer, screenLocalMap, setLocalMap)
        val setHash = O0.f.f
        Z.h.r(composer, screenHash, setHash)
        val setHashCheck = O0.f.g
        Z.h.v(composer, setHashCheck)
        val setModifier = O0.f.c
        Z.h.z(composer, screenMaterialized, setModifier)
        val screenTitle = context.getString(2131689843)
        TopBar(screenTitle, false, 0L, composer, 0, 14)
        val scrollModifier = t.w.p(companion, t.w.m(composer))
        val listMeasure = z.r_2.a(top, start, composer, 0)
        val listHash = composer.T.hashCode()
        val listLocalMap = composer.l()
        val listMaterialized = o0.a_2.c(composer, scrollModifier)
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        Z.h.z(composer, listMeasure, setMeasurePolicy)
        Z.h.z(composer, listLocalMap, setLocalMap)
        com.google.android.gms.internal.play_billing.Y_2.r(listHash, composer, setHash, composer, setHashCheck)
        Z.h.z(composer, listMaterialized, setModifier)

        // The variables color, title and subtitle are reassigned for each header and row in turn,
        // so each value must be set before the call that reads it.
        var color = L4_2.a(2131099838, composer)
        var title = context.getString(2131689847)
        SectionHeader(0, color, composer, title)

        color = L4_2.a(2131099837, composer)
        title = context.getString(2131689845)
        var subtitle = context.getString(2131689846)
        // Each clickable row has its own W key and ClickAction number. Its action is rebuilt when
        // composer.h(context) reports a change or L() returns the marker, and is reused otherwise.
        composer.W(-1684468859)
        var contextChanged = composer.h(context)
        var remembered = composer.L()
        val empty = Z.m_2.a
        if (contextChanged || remembered === empty) {
            remembered = ClickAction(context, 2)
            composer.g0(remembered)
        }
        var onClick = remembered as () -> Unit
        composer.p(false)
        // Defaults 16 forces the subtitle on despite the false argument, while the modifier
        // carrying onClick is used as given.
        SettingsItem(color, 2131230865, title, subtitle, false, t.w.j(companion, false, null, onClick, 15), composer, 0, 16)

        color = L4_2.a(2131099833, composer)
        title = context.getString(2131689836)
        SectionHeader(0, color, composer, title)

        color = L4_2.a(2131099832, composer)
        title = context.getString(2131689839)
        subtitle = context.getString(2131689840)
        composer.W(-1684441775)
        contextChanged = composer.h(context)
        remembered = composer.L()
        if (contextChanged || remembered === empty) {
            remembered = ClickAction(context, 3)
            composer.g0(remembered)
        }
        onClick = remembered as () -> Unit
        composer.p(false)
        SettingsItem(color, 2131230864, title, subtitle, false, t.w.j(companion, false, null, onClick, 15), composer, 0, 16)

        color = L4_2.a(2131099831, composer)
        title = context.getString(2131689842)
        SectionHeader(0, color, composer, title)

        color = L4_2.a(2131099831, composer)
        title = context.getString(2131689837)
        subtitle = context.getString(2131689838)
        // Defaults 48 defaults both showSubtitle and modifier, so the null modifier is replaced
        // and the subtitle is shown. This row gets no ClickAction.
        SettingsItem(color, 2131230870, title, subtitle, false, null, composer, 0, 48)

        color = L4_2.a(2131099839, composer)
        title = context.getString(2131689848)
        subtitle = context.getString(2131689849)
        composer.W(-1684403720)
        contextChanged = composer.h(context)
        remembered = composer.L()
        if (contextChanged || remembered === empty) {
            remembered = ClickAction(context, 4)
            composer.g0(remembered)
        }
        onClick = remembered as () -> Unit
        composer.p(false)
        SettingsItem(color, 2131230863, title, subtitle, false, t.w.j(companion, false, null, onClick, 15), composer, 0, 16)

        color = L4_2.a(2131099834, composer)
        title = context.getString(2131689844)
        SectionHeader(0, color, composer, title)

        color = L4_2.a(2131099836, composer)
        title = context.getString(2131689800)
        composer.W(-1684378857)
        contextChanged = composer.h(context)
        remembered = composer.L()
        if (contextChanged || remembered === empty) {
            remembered = ClickAction(context, 5)
            composer.g0(remembered)
        }
        onClick = remembered as () -> Unit
        composer.p(false)
        // changed 27648 is 0x4000+0x2000+0x800+0x400, which presets the subtitle and showSubtitle
        // slots. With defaults 0 the false argument is kept, and the empty subtitle is not drawn.
        SettingsItem(color, 2131230852, title, "", false, t.w.j(companion, false, null, onClick, 15), composer, 27648, 0)

        color = L4_2.a(2131099835, composer)
        title = context.getString(2131689801)
        composer.W(-1684360422)
        contextChanged = composer.h(context)
        remembered = composer.L()
        if (contextChanged || remembered === empty) {
            remembered = ClickAction(context, 6)
            composer.g0(remembered)
        }
        onClick = remembered as () -> Unit
        composer.p(false)
        SettingsItem(color, 2131230837, title, "", false, t.w.j(companion, false, null, onClick, 15), composer, 27648, 0)

        color = v0.s_2.c
        title = context.getString(2131689851)
        // changed 6 presets the color slot, so composer.e is not called and colorBits is 6 inside
        // SectionHeader.
        SectionHeader(6, color, composer, title)

        title = context.getString(2131689850)
        // changed 3078 is 2048+1024+6, which presets the color and subtitle slots. Defaults 48
        // then shows the subtitle and defaults the modifier.
        SettingsItem(color, 2131230871, title, "2.4.5", false, null, composer, 3078, 48)

        composer.p(true)
        // These two p(true) calls pair with the inner column's Z() and the outer column's Z(), in
        // that order.
        composer.p(true)
    }
    val endRestartGroup = composer.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = ContextAction(context, changed, 0)
    }
}

/**
 * Returns a float size derived from fontSize and baseSize. For an unrecognised type code the
 * result is NaN, so callers should check for NaN.
 */
fun toPx(fontSize: Long, baseSize: Float, density: l1.c_2): Float {
    val type = l1.o_2.b(fontSize)
    val scale: Float
    if (l1.p_2.a(type, 4294967296L)) { // SP
        // The negated comparison also sends a NaN from density.k() to the direct e0 conversion,
        // since NaN > 1.05 is false.
        if (!(density.k() > 1.05)) {
            return density.e0(fontSize)
        }
        val baseSizeSp = density.k0(baseSize)
        // For example, if c reads 18 for fontSize and 12 for the k0 result, scale is 1.5 and a
        // baseSize of 16 returns 24.
        scale = l1.o_2.c(fontSize) / l1.o_2.c(baseSizeSp)
    } else {
        if (!l1.p_2.a(type, 8589934592L)) { // EM
            return Float.NaN
        }
        // For this type the stored value is used as the multiplier directly: 1.25 with baseSize 16
        // returns 20.
        scale = l1.o_2.c(fontSize)
    }
    return scale * baseSize
}

fun Spannable.applyColorSpan(composable: Long, indexToSearch: Int, indexToInsert: Int) {
    // When composable equals 16L, no span is added. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
    // at either end of the range stays outside the span.
    if (composable != 16L) setSpan(
        ForegroundColorSpan(v0.z_2.A(composable)),
        indexToSearch,
        indexToInsert,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun Spannable.applySizeSpan(
    fontSize: Long,
    density: l1.c_2,
    indexToSearch: Int,
    indexToInsert: Int
) {
    val type = l1.o_2.b(fontSize)
    if (l1.p_2.a(type, 4294967296L)) { // SP
        // The false argument makes AbsoluteSizeSpan treat the e0 result (passed through W5.a_2.d)
        // as pixels rather than density-independent units.
        setSpan(
            AbsoluteSizeSpan(
                W5.a_2.d(density.e0(fontSize)),
                false
            ), indexToSearch, indexToInsert, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return
    }
    // The size becomes relative to the surrounding text, for example 1.25 for a quarter larger. A
    // type code that matches neither SP nor EM adds no span.
    if (l1.p_2.a(type, 8589934592L)) { // EM
        setSpan(
            RelativeSizeSpan(l1.o_2.c(fontSize)),
            indexToSearch,
            indexToInsert,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun Spannable.applyLocaleSpan(
    localeListHolder: g1.b_2?,
    indexToSearch: Int,
    indexToSearchOffset: Int
) {
    // A null holder adds nothing. Otherwise each item's Locale is copied in list order, with
    // J5.r_2.n supplying only the initial capacity.
    if (localeListHolder != null) {
        val list = ArrayList<Locale>(J5.r_2.n(localeListHolder, 10))
        for (item in localeListHolder.o as List<g1.a_2>) {
            list.add(item.a)
        }
        val locales = list.toTypedArray()
        // LocaleList rejects repeated locales with an IllegalArgumentException, so duplicates in
        // the holder make this call throw.
        setSpan(LocaleSpan(LocaleList(*locales)), indexToSearch, indexToSearchOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
