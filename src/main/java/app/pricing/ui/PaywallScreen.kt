/*
 * Builds price cards for one-, six- and twelve-month plans and a one-off plan, along with feature
 * rows, a rating summary and a sampled review card; through the B3.e_2 and v_2 interfaces the same
 * class also reads values by kind and picks between two version numbers. Each draw method first
 * computes a dirty Int from its parameters and compares it with a mask to decide whether
 * composer.R() is called instead of the body. The body opens nested blocks with composer.Z(), each
 * paired with a later composer.p(true), and ends by setting a lambda on composer.r() that re-runs
 * the method with bit 0 of changed set. PlanSelector, SubscriptionOptions and LifetimeOptions
 * shift slots of their own dirty value into the slot positions of the card methods they call, so
 * each card's parameter order must stay in step with those shifts. Click handlers and the sampled
 * review are stored through composer.L() and composer.g0() and are rebuilt only when a check or an
 * empty sentinel calls for it.
 */
package app.pricing.ui

import F3.L4_2
import F3.M4_2
import F3.N4_2
import F3.Q3_2
import F3.d5_2
import L3.B_2
import L3.C_2
import L3.E_2
import L3.v_2
import V.N_2
import V.m0_2
import Z.S0_2
import Z.V_2
import Z.r_2
import Z0.O_2
import android.content.Context
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.play_billing.Y_2
import common.ReviewCardClick
import paywallparts.ControllerClick
import paywallparts.FooterClick
import plans.PlanFormatter
import reviews.Review
import t.w
import v0.D_2
import v0.s_2
import app.billing.PaywallController
import z.P_2
import z.U_2
import z.t_2

/**
 * kind selects the branch taken by b(); the draw methods never read it. The cards are drawn on
 * fresh PaywallScreen(3) objects, and kind 3 matches no numbered branch of b(), so calling b() on
 * such an object would reach the else branch. In changed and dirty, bit 0 marks a re-run and each
 * parameter then gets a three-bit slot from bit 1 upward (slot 0 is bits 1 to 3, slot 1 bits 4 to
 * 6, and so on). A check call fills a slot with its lower value (2, 16, 128, 1024, ...) when it
 * returns false and the doubled value when it returns true.
 */
class PaywallScreen(@JvmField val kind: Int) : B3.e_2, v_2 {

    /**
     * One object is pre-built for each kind from 6 to 29. The type word in each field name matches
     * the cast that b() applies for its kind: boolFlagOne is kind 6, which returns a Boolean,
     * longFlagOne is kind 7, which returns a Long, and every intFlag kind narrows a Long with
     * toInt().
     */
    companion object {
        @JvmField
        var instance: PaywallScreen? = null

        @JvmField
        val boolFlagOne = PaywallScreen(6)

        @JvmField
        val longFlagOne = PaywallScreen(7)

        @JvmField
        val stringFlagOne = PaywallScreen(8)

        @JvmField
        val intFlagOne = PaywallScreen(9)

        @JvmField
        val stringFlagTwo = PaywallScreen(10)

        @JvmField
        val longFlagTwo = PaywallScreen(11)

        @JvmField
        val longFlagThree = PaywallScreen(12)

        @JvmField
        val longFlagFour = PaywallScreen(13)

        @JvmField
        val longFlagFive = PaywallScreen(14)

        @JvmField
        val longFlagSix = PaywallScreen(15)

        @JvmField
        val longFlagSeven = PaywallScreen(16)

        @JvmField
        val longFlagEight = PaywallScreen(17)

        @JvmField
        val intFlagTwo = PaywallScreen(18)

        @JvmField
        val boolFlagTwo = PaywallScreen(19)

        @JvmField
        val longFlagNine = PaywallScreen(20)

        @JvmField
        val intFlagThree = PaywallScreen(21)

        @JvmField
        val longFlagTen = PaywallScreen(22)

        @JvmField
        val stringFlagThree = PaywallScreen(23)

        @JvmField
        val stringFlagFour = PaywallScreen(24)

        @JvmField
        val intFlagFour = PaywallScreen(25)

        @JvmField
        val intFlagFive = PaywallScreen(26)

        @JvmField
        val intFlagSix = PaywallScreen(27)

        @JvmField
        val boolFlagThree = PaywallScreen(28)

        /**
         * Kind 29 has no branch of its own in b(); it is served by the else branch, which handles
         * every kind outside 6 to 28.
         */
        @JvmField
        val intFlagSeven = PaywallScreen(29)
    }

    // Both versions zero selects nothing; otherwise the remote one wins only when it is newer.
    override fun a(context: Context, moduleId: String, versions: B3.c_2): B3.d_2 {
        // versions.c gives the value kept in result.a and read back below as local; versions.a,
        // called with true, gives the value kept in result.b. The choice is written to result.c as
        // 0, 1 or -1, and the two reads happen on every call, before any comparison.
        val result = B3.d_2()
        result.a = versions.c(context, moduleId)
        // selection starts at 1 and can only be turned into -1 by the comparison below; the early
        // return writes 0 instead and skips that comparison.
        var selection = 1
        val remote = versions.a(context, moduleId, true)
        result.b = remote
        val local = result.a
        // The zero shortcut needs both sides to be zero. Local 0 with remote 2 gets past it and
        // ends with 1, while local 0 with remote 0 returns 0 straight away.
        if (local == 0 && remote == 0) {
            result.c = 0
            return result
        }
        // Ties go to the local side. Local 5 with remote 5 gives -1 and local 3 with remote 5
        // gives 1. Negative values are compared the same way: local -1 with remote 0 gives 1.
        if (local >= remote) {
            selection = -1
        }
        result.c = selection
        return result
    }

    /**
     * Each branch evaluates one or two leading expressions and throws their values away: E_2.a, a
     * p.get() call, or a chain cast to a type. Only the last expression becomes the result. A
     * failed leading cast throws ClassCastException before any value is read. The casts to Long
     * and Boolean are to non-null types, so a null there throws; the String? casts let null
     * through.
     */
    override fun b(): Any? {
        return when (kind) {
            6 -> {
                // Kind 6 is the only branch without E_2.a. It casts h3_2.p.o.o to i3_2, discards
                // the result and returns j3_2.b as a Boolean.
                h3_2.p.o.o as i3_2
                j3_2.b.b() as Boolean
            }
            7 -> {
                E_2.a
                // The value returned by b3_2.p.get() is discarded; only the d3_2 read that follows
                // is returned.
                b3_2.p.get()
                d3_2.b.b() as Long
            }
            8 -> {
                E_2.a
                b3_2.p.get()
                d3_2.e.b() as String?
            }
            // toInt() keeps only the low 32 bits of the Long and does no range check. 4294967297
            // becomes 1 and 2147483648 becomes -2147483648. The same narrowing applies to kinds
            // 18, 21, 25, 26, 27 and the else branch.
            9 -> {
                E_2.a
                b3_2.p.get()
                (d3_2.o0.b() as Long).toInt()
            }
            10 -> {
                E_2.a
                b3_2.p.get()
                d3_2.u0.b() as String?
            }
            11 -> {
                E_2.a
                b3_2.p.get()
                d3_2.T.b() as Long
            }
            12 -> {
                E_2.a
                b3_2.p.get()
                d3_2.L.b() as Long
            }
            13 -> {
                E_2.a
                b3_2.p.get()
                d3_2.S.b() as Long
            }
            14 -> {
                E_2.a
                b3_2.p.get()
                d3_2.f.b() as Long
            }
            15 -> {
                E_2.a
                b3_2.p.get()
                d3_2.E.b() as Long
            }
            16 -> {
                E_2.a
                b3_2.p.get()
                d3_2.V.b() as Long
            }
            17 -> {
                E_2.a
                b3_2.p.get()
                d3_2.t0.b() as Long
            }
            18 -> {
                E_2.a
                b3_2.p.get()
                (d3_2.o.b() as Long).toInt()
            }
            // Kinds 19 and 20 call L3_2.p.get() and read from N3_2. Every other branch that uses
            // E_2.a reads from b3_2 and d3_2, apart from kind 28 and the else branch.
            19 -> {
                E_2.a
                L3_2.p.get()
                N3_2.a.b() as Boolean
            }
            20 -> {
                E_2.a
                L3_2.p.get()
                N3_2.b.b() as Long
            }
            21 -> {
                E_2.a
                b3_2.p.get()
                (d3_2.u.b() as Long).toInt()
            }
            22 -> {
                E_2.a
                b3_2.p.get()
                d3_2.e0.b() as Long
            }
            23 -> {
                E_2.a
                b3_2.p.get()
                d3_2.c0.b() as String?
            }
            24 -> {
                E_2.a
                b3_2.p.get()
                d3_2.D.b() as String?
            }
            25 -> {
                E_2.a
                b3_2.p.get()
                (d3_2.r0.b() as Long).toInt()
            }
            26 -> {
                E_2.a
                b3_2.p.get()
                (d3_2.w.b() as Long).toInt()
            }
            27 -> {
                E_2.a
                b3_2.p.get()
                (d3_2.B.b() as Long).toInt()
            }
            // Like kind 6, kind 28 casts a chain (t3_2.p.o.o to u3_2) instead of calling get(),
            // but here E_2.a is evaluated first.
            28 -> {
                E_2.a
                t3_2.p.o.o as u3_2
                v3_2.c.b() as Boolean
            }
            else -> {
                // Reached by kind 29, by kind 3 (the kind of the card objects) and by any other
                // number not listed. It casts e3_2.p.o.o to f3, then reads g3_2.a as a Long and
                // narrows it to Int.
                E_2.a
                e3_2.p.o.o as f3
                (g3_2.a.b() as Long).toInt()
            }
        }
    }

    /**
     * Places text in a full-width box whose background is built from startColor and endColor
     * through J5.q_2.i and D_2, with a row inside that centres the text. The slots are text 0,
     * startColor 1, endColor 2 and modifier 3. defaults value 2 stands for startColor and value 4
     * for endColor; either one is replaced by s_2.c in the body.
     */
    fun GradientLabel(
        text: String,
        startColor: Long,
        endColor: Long,
        modifier: o0.p_2,
        composer: r_2,
        changed: Int,
        defaults: Int
    ) {
        var start = startColor
        var end = endColor
        composer.X(1596451437)
        // The text check runs on every pass and does not first test changed. Its 4 or 2 is ORed
        // onto whatever the caller put in bits 1 to 3, so a value passed in for that slot combines
        // with it instead of replacing it.
        val dirty0 = (if (composer.f(text)) 4 else 2) or changed
        // A defaulted start color gets 0x30 in its slot without a call to composer.e, and a
        // defaulted end color gets 0x180. Both contain the slot's lower bit, so a defaulted color
        // never blocks the skip.
        val startDefault = defaults and 2
        val dirty1 = if (startDefault != 0) {
            dirty0 or 0x30
        } else {
            dirty0 or (if (composer.e(start)) 32 else 16)
        }
        val endDefault = defaults and 4
        var dirty = if (endDefault != 0) {
            dirty1 or 0x180
        } else {
            dirty1 or (if (composer.e(end)) 256 else 128)
        }
        // The modifier slot is filled only when the caller left bits 10 and 11 clear. Its 2048 and
        // 1024 are slot 0's 4 and 2 shifted left by nine bits.
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
        }
        // 0x493 selects bit 0 and the lower bit of slots 0 to 3 (1 + 2 + 16 + 128 + 1024), and
        // 1170 is the same set without bit 0. So a skip needs no re-run flag and every slot at its
        // lower value, such as text 2, start 16 or 0x30, end 128 or 0x180 and modifier 1024, and
        // composer.A() must also return true. A start slot of 32 alone clears bit 4 and forces the
        // body.
        if ((dirty and 0x493) == 1170 && composer.A()) {
            composer.R()
        } else {
            // Defaults are resolved only after the skip test. The lambda at the end captures the
            // resolved start and end, but it also passes defaults again, so a re-run swaps in
            // s_2.c once more.
            if (startDefault != 0) {
                start = s_2.c
            }
            if (endDefault != 0) {
                end = s_2.c
            }
            // U_2.a is chained onto the incoming modifier before the background and again after
            // it. The background call w.e also gets F.e_2.a(10f) and 4.
            val fillWidth = U_2.a
            val widthMod = modifier.c(fillWidth)
            val colors = J5.q_2.i(arrayOf(s_2(start), s_2(end)))
            val boxMod = w.e(widthMod, D_2(colors, 0L, 9187343241974906880L), F.e_2.a(10f), 4).c(fillWidth)
            val boxPolicy = z.m_2.d(o0.c_2.o, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, boxMod)
            val nodeFactory = O0.f.b
            // This Z() opens the outer box, and the one after the row modifier opens the row
            // inside it. The two composer.p(true) calls after the text pair with them, innermost
            // first, so adding a block needs a matching p(true) at the right depth.
            composer.Z()
            // composer.S chooses between composer.k with the node factory and composer.j0(). The
            // same test follows every composer.Z() in this class.
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            // The outer block is filled in a fixed order: policy, locals, key hash, Z.h.v and then
            // the modifier node. Nested blocks keep this order but pass the key hash and the apply
            // step through one Y_2.r call, which gets the same key and the same two O0.f values.
            val setPolicy = O0.f.e
            Z.h.z(composer, boxPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            // The row modifier puts z.q_2.b.e with o0.c_2.s first, then 16f through z.c_2.l with
            // flag 2 and 18f with flag 1. P_2.a then pairs z.i_2.c with the o0.c_2.y alignment.
            val rowMod = z.c_2.l(z.c_2.l(z.q_2.b.e(o0.m_2.a, o0.c_2.s), 16f, 0.0f, 2), 0.0f, 18f, 1)
            val centerVertically = o0.c_2.y
            val rowPolicy = P_2.a(z.i_2.c, centerVertically, composer, 54)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, rowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            // (dirty and 0xe) copies the text slot unchanged, because text is the first argument
            // both here and in m0_2.b. 0x186000 equals 1597440, the value that calls with literal
            // or resource text pass on their own. The text color comes from resource 2131099676
            // and the size is Q3_2.b(15).
            val textColor = L4_2.a(2131099676, composer)
            val textWeight = d1.k_2.v
            m0_2.b(text, null, textColor, Q3_2.b(15), textWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                (dirty and 0xe) or 0x186000, 0, 262058)
            composer.p(true)
            composer.p(true)
        }
        // composer.r() may return null, and then no re-run lambda is set. Otherwise its d field
        // gets a lambda that calls this method again with the same arguments, the composer it
        // receives and changed with bit 0 set. Bit 0 is inside every skip mask in this class, so
        // the body always runs on that call.
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                GradientLabel(text, start, end, modifier, scopeComposer as r_2, changed or 1, defaults)
            }
        }
    }

    /**
     * Stacks four FeatureItem rows in a column. The only slot is the receiver, checked with
     * composer.f(this), so no parameter data reaches the skip test.
     */
    fun FeatureList(changed: Int, composer: r_2) {
        composer.X(-1769569091)
        val dirty = (if (composer.f(this)) 4 else 2) or changed
        // (dirty and 3) == 2 means bit 0 is clear and bit 1 is set. This holds when
        // composer.f(this) returned false, or when the caller passed a value with bit 1 but not
        // bit 0.
        if ((dirty and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            val columnPolicy = z.r_2.a(z.i_2.b, o0.c_2.z, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, base)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, O0.f.e)
            Z.h.z(composer, locals, O0.f.d)
            Z.h.r(composer, key, O0.f.f)
            Z.h.v(composer, O0.f.g)
            Z.h.z(composer, node, O0.f.c)
            val firstTitle = N4_2.a(2131689787, composer)
            val firstDescription = N4_2.a(2131689786, composer)
            val firstColor = L4_2.a(2131099807, composer)
            // Shifting left by 15 and masking with 0x70000 moves slot 0 (bits 1 to 3) to bits 16
            // to 18, which is slot 5 of FeatureItem. FeatureItem's parameters fill slots 0 to 4
            // and its mask 0x2493 does not reach bit 16, so this copy does not take part in its
            // skip test. The same value is reused for all four items.
            val itemChanged = (dirty shl 15) and 0x70000
            // Each item takes a title and a description from consecutive resource ids, an iconRes
            // id, a color resource and showDivider false. The four calls differ only in those ids.
            FeatureItem(firstTitle, firstDescription, 2131230853, firstColor, false, composer, itemChanged)
            FeatureItem(N4_2.a(2131689789, composer), N4_2.a(2131689788, composer), 2131230854,
                L4_2.a(2131099808, composer), false, composer, itemChanged)
            FeatureItem(N4_2.a(2131689791, composer), N4_2.a(2131689790, composer), 2131230855,
                L4_2.a(2131099809, composer), false, composer, itemChanged)
            FeatureItem(N4_2.a(2131689793, composer), N4_2.a(2131689792, composer), 2131230856,
                L4_2.a(2131099810, composer), false, composer, itemChanged)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ -> FeatureList(changed or 1, scopeComposer as r_2) }
        }
    }

    /**
     * Lays out five w.c images in a row, each sized 22f and tinted with color through C_2.l. The
     * first four always use painter 2131230868. The fifth uses 2131230869 when filled is true and
     * 2131230868 otherwise. The slots are modifier 0, color 1, a constant 2 and lastFilled 3.
     */
    fun RatingStars(
        modifier: o0.p_2?,
        color: Long,
        lastFilled: Boolean,
        composer: r_2,
        changed: Int,
        defaults: Int
    ) {
        composer.X(-261901709)
        // defaults value 1 marks the modifier as defaulted: its slot gets 6 without a composer.f
        // call, and mod becomes o0.m_2.a in the body. defaults value 8 does the same for
        // lastFilled, forcing 0xc00 into the slot and setting filled to true.
        val modifierDefault = defaults and 1
        var mod = modifier
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(color)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // Slot 2 comes from composer.d(22), a check on the constant 22 rather than on a
            // parameter. A caller can fill it with 0x180 to avoid the call, as ReviewCard and
            // RatingSummary do.
            dirty = dirty or (if (composer.d(22)) 256 else 128)
        }
        val lastDefault = defaults and 8
        var filled = lastFilled
        if (lastDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(filled)) 2048 else 1024)
        }
        // The usual 0x493/1170 test covers the modifier (2 or 6), color 16, the constant slot (128
        // or 0x180) and lastFilled (1024 or 0xc00). Called from RatingSummary, every slot except
        // color arrives already set, so whether the body is skipped depends on composer.e(color)
        // giving 16, on bit 0 and on composer.A().
        if ((dirty and 0x493) == 1170 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            // mod and filled are vars, so the re-run lambda hands on the resolved values. Because
            // defaults is passed again, the re-run overwrites them in the same way.
            if (modifierDefault != 0) {
                mod = base
            }
            if (lastDefault != 0) {
                filled = true
            }
            val rowPolicy = P_2.a(z.i_2.a, o0.c_2.x, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, mod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, O0.f.e)
            Z.h.z(composer, locals, O0.f.d)
            Z.h.r(composer, key, O0.f.f)
            Z.h.v(composer, O0.f.g)
            Z.h.z(composer, node, O0.f.c)
            // Only the first painter is held in starPainter. Each of the other star calls fetches
            // M4_2.c again with the same id and repeats the size and tint arguments.
            val starPainter = M4_2.c(2131230868, composer, 0)
            val starSize = 22f
            w.c(starPainter, null, U_2.e(base, starSize), null, null, 0.0f, C_2.l(color), composer, 56, 56)
            w.c(M4_2.c(2131230868, composer, 0), null, U_2.e(base, starSize), null, null, 0.0f, C_2.l(color), composer, 56, 56)
            w.c(M4_2.c(2131230868, composer, 0), null, U_2.e(base, starSize), null, null, 0.0f, C_2.l(color), composer, 56, 56)
            w.c(M4_2.c(2131230868, composer, 0), null, U_2.e(base, starSize), null, null, 0.0f, C_2.l(color), composer, 56, 56)
            // The fifth star is wrapped in its own W group, with key 1808429649 when filled is
            // true and 1808731155 otherwise, and each branch closes its group with p(false).
            if (filled) {
                composer.W(1808429649)
                w.c(M4_2.c(2131230869, composer, 0), null, U_2.e(base, starSize), null, null, 0.0f, C_2.l(color), composer, 56, 56)
                composer.p(false)
            } else {
                composer.W(1808731155)
                w.c(M4_2.c(2131230868, composer, 0), null, U_2.e(base, starSize), null, null, 0.0f, C_2.l(color), composer, 56, 56)
                composer.p(false)
            }
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                RatingStars(mod, color, filled, scopeComposer as r_2, changed or 1, defaults)
            }
        }
    }

    /**
     * Builds a 250f-high card clipped to 16f corners, with a background from color resources
     * 2131099816 and 2131099817. On it go a 190f image offset by (50f, -50f), a heading from
     * resources, the literal "Professional" and a SelectablePlanCard called with true for
     * highlighted, which receives both price strings and click12Month.
     */
    fun ProfessionalPlanCard(
        monthlyPrice: String,
        yearlyPrice: String,
        click12Month: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.X(1135180662)
        // Slot 0 comes from the constant "month12", not from a parameter, so each parameter sits
        // one slot to the right of its place in the signature: monthlyPrice in slot 1, yearlyPrice
        // in 2 and click12Month in 3.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f("month12")) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(monthlyPrice)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(yearlyPrice)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(click12Month)) 2048 else 1024)
        }
        // A skip needs bit 0 clear and the lower value in all four slots; a true result from
        // composer.h(click12Month) (2048) is enough to force the body.
        if ((dirty and 0x493) == 1170 && composer.A()) {
            composer.R()
        } else {
            val topColor = L4_2.a(2131099816, composer)
            val bottomColor = L4_2.a(2131099817, composer)
            val base = o0.m_2.a
            val heightMod = U_2.b(U_2.a, 250f)
            val corner = 16f
            val clipped = s0.g_2.a(heightMod, F.e_2.a(corner))
            val gradientColors = arrayOf(s_2(topColor), s_2(bottomColor))
            // The clip is applied to the height-limited modifier first. w.e then adds the B_2.l
            // value built from 14 and both colors, with null and 6 as its last two arguments.
            val cardMod = w.e(clipped, B_2.l(14, J5.q_2.i(gradientColors)), null, 6)
            val boxPolicy = z.m_2.d(o0.c_2.o, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, boxPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val fillSize = U_2.c
            val innerMod = z.c_2.j(fillSize, 10f)
            val topEndPolicy = z.m_2.d(o0.c_2.w, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, innerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, topEndPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            // z.c_2.g moves the 190f image by 50f and -50f. Its tint is resource 2131099676 scaled
            // by s_2.b with 0.2f and passed through v0.l_2 with 5.
            val badgeSizeMod = U_2.e(base, 190f)
            val offset = 50f
            val badgeMod = z.c_2.g(badgeSizeMod, offset, -offset)
            val badgePainter = M4_2.c(2131230839, composer, 0)
            val badgeTint = s_2.b(0.2f, L4_2.a(2131099676, composer))
            w.c(badgePainter, null, badgeMod, null, null, 0.0f, v0.l_2(5, badgeTint), composer, 440, 56)
            // A z.c_2.b element with t_2.a(1.0f) follows the image in the same column. The two
            // p(true) after it close that column and the inner box, and the content column then
            // opens as a sibling inside the outer box.
            z.c_2.b(composer, t_2.a(1.0f))
            composer.p(true)
            composer.p(true)
            val contentPolicy = z.r_2.a(z.i_2.c, startAlign, composer, 6)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, fillSize)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, contentPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val headerMod = z.c_2.j(t_2.a(1.0f), corner)
            val headerPolicy = z.r_2.a(vertical, startAlign, composer, 48)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, headerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, headerPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val heading = N4_2.a(2131689505, composer)
            val headingWeight = d1.k_2.w
            val headingColor = s_2.d
            // The heading is drawn at size 26 with weight d1.k_2.w in s_2.d. The literal
            // "Professional" that follows is not read from resources, unlike the heading.
            m0_2.b(heading, null, headingColor, Q3_2.b(26), headingWeight, 0L, null, null, 0L, 0, false, 1, 0, null,
                composer, 1597824, 24576, 245674)
            val tierWeight = d1.k_2.r
            m0_2.b("Professional", null, headingColor, Q3_2.b(20), tierWeight, 0L, null, null, Q3_2.b(19), 0, false, 5, 0,
                null, composer, 1597830, 24624, 243626)
            composer.p(true)
            val planMod = z.c_2.j(base, 8f)
            val planPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, planMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, planPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            // A new PaywallScreen(3) is created on each body run only to call SelectablePlanCard.
            // That method reads nothing from its receiver, so the kind has no effect on the card.
            val planCard = PaywallScreen(3)
            // Shifting left by 3 moves each slot one place right: "month12" from slot 0 to 1,
            // monthlyPrice to 2, yearlyPrice to 3 and click12Month to 4, which is
            // SelectablePlanCard's parameter order. The 6 fills slot 0, so highlighted is not
            // checked there. For example, monthlyPrice's 16 becomes 128, the lower value of the
            // card's slot 2.
            val shifted = dirty shl 3
            planCard.SelectablePlanCard(true, monthlyPrice, yearlyPrice, click12Month, composer,
                (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000), 0)
            // These three close the plan column, the content column and the outer box. The Z()
            // count in this method is six, matching six p(true) calls.
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                ProfessionalPlanCard(monthlyPrice, yearlyPrice, click12Month, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Places a ProfessionalPlanCard and a MonthlyPlanCard one after another in a padded row. The
     * row is clipped to 16f corners and filled with resource 2131099818 scaled by 0.05f. The
     * twelve-month click goes to the first card and the one-month click to the second, and both
     * cards receive monthlyPrice.
     */
    fun PlanSelector(
        monthlyPrice: String,
        yearlyPrice: String,
        click1Month: () -> Unit,
        click12Month: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.X(-114012762)
        // None of these checks tests changed first; each result is ORed in. The parameters land in
        // slots 3 to 7 (monthlyPrice, yearlyPrice, click1Month, click12Month, then the receiver),
        // and slots 0 to 2 keep whatever the caller passes.
        val flags = changed or (if (composer.f(monthlyPrice)) 2048 else 1024) or
            (if (composer.f(yearlyPrice)) 16384 else 8192) or
            (if (composer.h(click1Month)) 131072 else 65536) or
            (if (composer.h(click12Month)) 1048576 else 524288)
        val dirty = (if (composer.f(this)) 8388608 else 4194304) or flags
        // 0x492483 needs bit 0 clear and bits 1, 7, 10, 13, 16, 19 and 22 set, which is 4793474.
        // This method never sets bits 1 and 7, so a skip can only happen when the caller's changed
        // already carries 2 in slot 0 and 128 in slot 2.
        if ((0x492483 and dirty) == 4793474 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            val fillWidth = U_2.a
            val gap = 8f
            val cardMod = w.f(s0.g_2.a(z.c_2.l(fillWidth, gap, 0.0f, 2), F.e_2.a(16f)),
                s_2.b(0.05f, L4_2.a(2131099818, composer)), v0.z_2.b)
            val rowPolicy = P_2.a(z.i_2.a, o0.c_2.x, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, rowPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            // Shifting right by 6 brings monthlyPrice and yearlyPrice (slots 3 and 4) to
            // ProfessionalPlanCard's slots 1 and 2. The 0x3fe mask also carries the caller's slot
            // 2 into its slot 0, where a non-zero value stops the "month12" check. Shifting right
            // by 9 brings click12Month (slot 6) to slot 3 and the receiver (slot 7) to slot 4. For
            // example, monthlyPrice's 1024 becomes 16.
            val shifted6 = dirty shr 6
            val priceBits = shifted6 and 0x70
            val shifted9 = dirty shr 9
            ProfessionalPlanCard(monthlyPrice, yearlyPrice, click12Month, composer,
                (shifted6 and 0x3fe) or (shifted9 and 0x1c00) or (0xe000 and shifted9))
            val monthlyMod = z.c_2.j(base, gap)
            val monthlyPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, monthlyMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, monthlyPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            // MonthlyPlanCard gets 6 in slot 0, so its "month1" check is bypassed. priceBits
            // carries monthlyPrice from slot 3 to slot 1, shifting right by 9 brings click1Month
            // from slot 5 to slot 2, and shifting right by 12 moves the receiver from slot 7 to
            // slot 3. This card is called on the receiver itself, not on a new object.
            MonthlyPlanCard(monthlyPrice, click1Month, composer,
                6 or priceBits or (shifted9 and 0x380) or ((dirty shr 12) and 0x1c00))
            // These close the monthly column, the column holding the professional card and the
            // outer row, matching the three Z() calls in this method.
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                PlanSelector(monthlyPrice, yearlyPrice, click1Month, click12Month, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Lays out, in a column between two N_2.b calls with thickness 1f and color 2131099683, a row
     * with an element sized 8f twice and filled with color, and a weighted title. A column with
     * variableName and with value formatted to four decimals follows the row. The slots are
     * context 0, color 1, variableName 2 and value 3.
     */
    fun VariableRow(
        context: Context,
        color: Long,
        variableName: String,
        value: Double,
        composer: r_2,
        changed: Int
    ) {
        composer.X(1787065678)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(context)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(color)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(variableName)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // value has no check call. The entry returned by composer.D() is compared with it
            // instead. An equal Double gives 1024. Anything else, whether a different number, a
            // non-Double or NaN (which never equals itself), stores value with composer.h0 and
            // gives 2048. Stored 0.5 against 0.5 gives 1024, and -0.0 against 0.0 also gives 1024,
            // because the comparison is between primitive doubles.
            val previous = composer.D()
            val valueBits: Int
            if (previous is Double && value == (previous as Number).toDouble()) {
                valueBits = 1024
            } else {
                composer.h0(value)
                valueBits = 2048
            }
            dirty = dirty or valueBits
        }
        if ((dirty and 0x493) == 1170 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            val spacing = 8f
            val columnMod = z.c_2.m(base, 0.0f, spacing, 0.0f, 0.0f, 13)
            val centered = z.i_2.c
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(centered, startAlign, composer, 6)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, columnMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, columnPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val dividerColor = L4_2.a(2131099683, composer)
            val thickness = 1f
            N_2.b(null, thickness, dividerColor, composer, 48, 1)
            val headerMod = z.c_2.l(z.c_2.l(base, 0.0f, 16f, 1), 20f, 0.0f, 2)
            val centerVertically = o0.c_2.y
            val rowPolicy = P_2.a(z.i_2.a, centerVertically, composer, 48)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, headerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            z.m_2.a(w.f(U_2.b(U_2.e(base, spacing), spacing), color, F.e_2.a), composer, 0)
            // The guard tests the constant 1.0f, so A.a_2.a is never reached as written. The same
            // 1.0f is passed to z.E_2 below, so the two must be changed together.
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = z.E_2(1.0f, true)
            val inset = 14f
            val titleMod = z.c_2.l(weight, inset, 0.0f, 2)
            // The title is read with context.getString, not N4_2.a, so it follows the Context
            // passed in. That context's slot is part of the skip test.
            val title = context.getString(2131689548)
            val titleSize = Q3_2.b(22)
            val titleWeight = d1.k_2.v
            m0_2.b(title, titleMod, L4_2.a(2131099847, composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, 1597440, 0, 262056)
            composer.p(true)
            val valueColumnMod = z.c_2.l(z.c_2.l(base, 0.0f, 10f, 1), inset, 0.0f, 2)
            val valuePolicy = z.r_2.a(z.i_2.b, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, valueColumnMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, valuePolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            // variableName's slot 2 (bits 7 to 9) is shifted right by 6 into slot 0, because
            // variableName is the first argument of m0_2.b.
            m0_2.b(variableName, null, L4_2.a(2131099847, composer), Q3_2.b(18), titleWeight, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, ((dirty shr 6) and 0xe) or 0x186000, 0, 262058)
            val valueMod = z.c_2.l(base, 0.0f, 12f, 1)
            // String.format uses the default locale, so 3.14159 gives "3.1416" in an English
            // locale and "3,1416" where a comma is the decimal separator. The result then goes to
            // k7.l_2.m with "," and "". Rounding keeps four places, so 2.71828 gives 2.7183.
            val formatted = k7.l_2.m(String.format("%.4f", value), ",", ".")
            val valueSize = Q3_2.b(32)
            val valueWeight = d1.k_2.r
            m0_2.b(formatted, valueMod, L4_2.a(2131099847, composer), valueSize, valueWeight, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 1597488, 0, 262056)
            composer.p(true)
            N_2.b(null, thickness, L4_2.a(2131099683, composer), composer, 48, 1)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                VariableRow(context, color, variableName, value, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Builds a card holding a heading and subheading, a tinted panel with a MonthlyPlanCard and a
     * SelectablePlanCard, a note row with an icon, a disclaimer, one footer row that carries both
     * link strings and one click handler, and an action row whose click goes through
     * ControllerClick with controller.
     */
    fun SubscriptionOptions(
        context: Context,
        controller: PaywallController,
        monthlyPrice: String,
        extraPrice: String,
        yearlyPrice: String,
        click1Month: () -> Unit,
        click12Month: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.X(-1422477037)
        // The slots are context 0, controller 1, the constant "month1" 2, the constant "month12"
        // 4, monthlyPrice 5, yearlyPrice 7, click1Month 8 and click12Month 9. Slots 3 and 6 are
        // neither filled nor tested. Each check runs only when the caller left its slot at zero.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(context)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(controller)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f("month1")) 256 else 128)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f("month12")) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(monthlyPrice)) 131072 else 65536)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.f(yearlyPrice)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.h(click1Month)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (composer.h(click12Month)) 536870912 else 268435456)
        }
        // 0x12412093 is bit 0 plus the lower bit of slots 0, 1, 2, 4, 5, 7, 8 and 9, and 306258066
        // is the same set without bit 0. So a skip needs every checked slot at its lower value and
        // no re-run flag.
        if ((0x12412093 and dirty) == 306258066 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            val fillWidth = U_2.a
            val vPad = 10f
            // The card is full width, padded by 10f with flag 1 and by 8f with flag 2, clipped to
            // 16f corners and filled with resource 2131099818 scaled by 0.05f. LifetimeOptions
            // uses 0.1f with the same resource.
            val padded = z.c_2.l(fillWidth, 0.0f, vPad, 1)
            val hPad = 8f
            val padded2 = z.c_2.l(padded, hPad, 0.0f, 2)
            val corner = 16f
            val clipped = s0.g_2.a(padded2, F.e_2.a(corner))
            val cardColor = s_2.b(0.05f, L4_2.a(2131099818, composer))
            val rectangle = v0.z_2.b
            val cardMod = w.f(clipped, cardColor, rectangle)
            val horizontal = z.i_2.a
            val top = o0.c_2.x
            val rowPolicy = P_2.a(horizontal, top, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, rowPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val iconSize = 14f
            val headerMod = z.c_2.l(z.c_2.l(base, 0.0f, iconSize, 1), corner, 0.0f, 2)
            val headerPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, headerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, headerPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val heading = N4_2.a(2131689809, composer)
            val headingWeight = d1.k_2.v
            val headingSize = Q3_2.b(18)
            m0_2.b(heading, null, L4_2.a(2131099847, composer), headingSize, headingWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            val subheading = N4_2.a(2131689802, composer)
            val regular = d1.k_2.s
            val subheadingSize = Q3_2.b(15)
            m0_2.b(subheading, null, L4_2.a(2131099847, composer), subheadingSize, regular, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            composer.p(true)
            // The plan panel uses resource 2131099819 at 0.1f. LifetimeOptions builds the same
            // panel from accentColor instead.
            val plansMod = w.f(s0.g_2.a(base, F.e_2.a(corner)), s_2.b(0.1f, L4_2.a(2131099819, composer)), rectangle)
            val plansRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, plansMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, plansRowPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val small = 6f
            val plansPadding = z.c_2.j(base, small)
            val plansColumnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, plansPadding)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, plansColumnPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            // The cards column is spaced by z.i_2.g(6f); the 6f value also pads the panel and
            // spaces the note row.
            val cardsPolicy = z.r_2.a(z.i_2.g(small), startAlign, composer, 6)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, cardsPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            // MonthlyPlanCard's slot 0 comes from slot 2 ("month1") shifted right by 6, price from
            // slot 5 shifted right by 12, and click1Month from slot 8 shifted right by 18. For
            // example, monthlyPrice's lower value 65536 becomes 16, the card's slot 1 lower value.
            val monthlyCard = PaywallScreen(3)
            val shifted12 = dirty shr 12
            monthlyCard.MonthlyPlanCard(monthlyPrice, click1Month, composer,
                ((dirty shr 6) and 0xe) or (shifted12 and 0x70) or ((dirty shr 18) and 0x380))
            // SelectablePlanCard is called with defaults 1, so its slot 0 is forced to 6 and
            // highlighted becomes false in its body whatever is passed here. Shifting right by 9
            // brings "month12" and monthlyPrice to its slots 1 and 2, by 12 brings yearlyPrice to
            // slot 3, and by 15 brings click12Month to slot 4.
            PaywallScreen(3).SelectablePlanCard(false, monthlyPrice, yearlyPrice, click12Month, composer,
                ((dirty shr 9) and 0x3f0) or (shifted12 and 0x1c00) or ((dirty shr 15) and 0xe000), 1)
            composer.p(true)
            val bottomAlign = o0.c_2.A
            val footerMod = z.c_2.m(fillWidth, 0.0f, hPad, 0.0f, 0.0f, 13)
            val footerPolicy = z.r_2.a(vertical, bottomAlign, composer, 48)
            val key7 = composer.T.hashCode()
            val locals7 = composer.l()
            val node7 = o0.a_2.c(composer, footerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, footerPolicy, setPolicy)
            Z.h.z(composer, locals7, setLocals)
            Y_2.r(key7, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node7, setModifier)
            val centerVertically = o0.c_2.y
            val notePolicy = P_2.a(z.i_2.g(small), centerVertically, composer, 54)
            val key8 = composer.T.hashCode()
            val locals8 = composer.l()
            val node8 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, notePolicy, setPolicy)
            Z.h.z(composer, locals8, setLocals)
            Y_2.r(key8, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node8, setModifier)
            val notePainter = M4_2.c(2131230867, composer, 0)
            val noteIconMod = U_2.e(base, iconSize)
            val noteIconColor = L4_2.a(2131099847, composer)
            w.c(notePainter, null, noteIconMod, null, null, 0.0f, v0.l_2(5, noteIconColor), composer, 440, 56)
            val note = N4_2.a(2131689808, composer)
            val noteColor = L4_2.a(2131099847, composer)
            val noteWeight = d1.k_2.u
            m0_2.b(note, null, noteColor, Q3_2.b(12), noteWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597440, 0, 262058)
            composer.p(true)
            val legalPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key9 = composer.T.hashCode()
            val locals9 = composer.l()
            val node9 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, legalPolicy, setPolicy)
            Z.h.z(composer, locals9, setLocals)
            Y_2.r(key9, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node9, setModifier)
            val disclaimer = N4_2.a(2131689795, composer)
            val disclaimerColor = s_2.b(0.85f, L4_2.a(2131099847, composer))
            val disclaimerSize = Q3_2.b(10)
            val disclaimerLineHeight = Q3_2.b(12)
            m0_2.b(disclaimer, null, disclaimerColor, disclaimerSize, regular, 0L, null, k1.k_2.a(), disclaimerLineHeight,
                0, false, 7, 0, null, composer, 1597440, 24624, 242602)
            val firstLink = N4_2.a(2131689800, composer)
            val secondLink = N4_2.a(2131689801, composer)
            // The footer handler sits inside the W(-44602409)/p(false) pair. It is rebuilt as
            // FooterClick(context, 0) and stored with g0 when composer.h(context) is true or when
            // the stored entry is the Z.m_2.a sentinel; otherwise the earlier FooterClick object
            // is reused.
            composer.W(-44602409)
            val contextChanged = composer.h(context)
            var footerClick = composer.L()
            val empty = Z.m_2.a
            if (contextChanged || footerClick === empty) {
                footerClick = FooterClick(context, 0)
                composer.g0(footerClick)
            }
            val onFooterClick = footerClick as () -> Unit
            composer.p(false)
            // w.j receives onFooterClick for the whole row, and both link strings are joined into
            // one text in that row. Links "A" and "B" show as "A | B" and share the same handler.
            val footerLinksMod = w.j(base, false, null, onFooterClick, 15)
            val footerRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key10 = composer.T.hashCode()
            val locals10 = composer.l()
            val node10 = o0.a_2.c(composer, footerLinksMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, footerRowPolicy, setPolicy)
            Z.h.z(composer, locals10, setLocals)
            Y_2.r(key10, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node10, setModifier)
            val underline = k1.l_2.c
            val footerText = "$firstLink | $secondLink"
            val footerSize = Q3_2.b(10)
            m0_2.b(footerText, fillWidth, L4_2.a(2131099815, composer), footerSize, null, 0L, underline, k1.k_2.a(), 0L,
                0, false, 0, 0, null, composer, 805330992, 0, 260584)
            composer.p(true)
            composer.p(true)
            // The action row is built by z.c_2.m with 6f and flag 13, clipped to 8f (hPad reused
            // as the corner value), filled with resource 2131099847 at 0.2f, then padded by 10f
            // with flag 2 and 8f with flag 1.
            val actionMod = z.c_2.l(z.c_2.l(w.f(s0.g_2.a(z.c_2.m(base, 0.0f, small, 0.0f, 0.0f, 13), F.e_2.a(hPad)),
                s_2.b(0.2f, L4_2.a(2131099847, composer)), rectangle), vPad, 0.0f, 2), 0.0f, hPad, 1)
            // ControllerClick(controller, 0) is stored like the footer handler, keyed on
            // composer.h(controller). LifetimeOptions builds the same pair with 1 as the second
            // argument.
            composer.W(730402758)
            val controllerChanged = composer.h(controller)
            var actionClick = composer.L()
            if (controllerChanged || actionClick === empty) {
                actionClick = ControllerClick(controller, 0)
                composer.g0(actionClick)
            }
            val onActionClick = actionClick as () -> Unit
            composer.p(false)
            val clickableAction = w.j(actionMod, false, null, onActionClick, 15)
            val actionRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key11 = composer.T.hashCode()
            val locals11 = composer.l()
            val node11 = o0.a_2.c(composer, clickableAction)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, actionRowPolicy, setPolicy)
            Z.h.z(composer, locals11, setLocals)
            Y_2.r(key11, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node11, setModifier)
            val actionContentPolicy = P_2.a(z.i_2.g(hPad), centerVertically, composer, 54)
            val key12 = composer.T.hashCode()
            val locals12 = composer.l()
            val node12 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, actionContentPolicy, setPolicy)
            Z.h.z(composer, locals12, setLocals)
            Y_2.r(key12, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node12, setModifier)
            val actionPainter = M4_2.c(2131230861, composer, 0)
            val actionIconMod = U_2.e(base, iconSize)
            val actionIconColor = L4_2.a(2131099847, composer)
            w.c(actionPainter, null, actionIconMod, null, null, 0.0f, v0.l_2(5, actionIconColor), composer, 440, 56)
            m0_2.b(N4_2.a(2131689794, composer), null, L4_2.a(2131099847, composer), Q3_2.b(12), d1.k_2.t, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
            // The seven p(true) calls close, innermost first, the action content, the action row,
            // the footer column, the plan column, the plan panel, the main column and the outer
            // card. That makes twelve Z() calls in this method, matching twelve p(true) calls.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // The lambda also hands on extraPrice, so the re-run receives the same seven inputs as
            // the first call.
            scope.d = { scopeComposer, _ ->
                SubscriptionOptions(context, controller, monthlyPrice, extraPrice, yearlyPrice, click1Month, click12Month,
                    scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Uses the same card layout as SubscriptionOptions, with accentColor for the plan panel, the
     * action tint and the action text. There are three plan cards: SemiAnnualPlanCard,
     * AnnualPlanCard and, after a 4f spacer, LifetimePlanCard, each with its own click lambda and
     * its own price string.
     */
    fun LifetimeOptions(
        context: Context,
        controller: PaywallController,
        accentColor: Long,
        lifetimePrice: String,
        monthlyPrice: String,
        sixMonthPrice: String,
        yearlyPrice: String,
        click6Month: () -> Unit,
        click12Month: () -> Unit,
        clickLifetime: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.X(-1622109268)
        // The slots are context 0, controller 1, accentColor 2, "month6" 4, "month12" 5,
        // lifetimePrice 6, monthlyPrice 7, sixMonthPrice 8 and yearlyPrice 9. Slot 3 stays empty.
        // Bits 1 to 30 are all in use, and the three lambdas are tracked in a separate Int,
        // dirtyClicks.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(context)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(controller)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.e(accentColor)) 256 else 128)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f("month6")) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f("month12")) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(lifetimePrice)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.f(monthlyPrice)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.f(sixMonthPrice)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.f(yearlyPrice)) 536870912 else 268435456)
        }
        // dirtyClicks is computed on every pass, with no guard from changed, and bit 0 is never
        // set in it. click6Month is in slot 0, click12Month in slot 1 and clickLifetime in slot 2.
        val dirtyClicks = (if (composer.h(click6Month)) 4 else 2) or (if (composer.h(click12Month)) 32 else 16) or
            (if (composer.h(clickLifetime)) 256 else 128)
        // Both tests must hold together. dirty masked with 0x12492093 (bit 0 plus the lower bits
        // of slots 0 to 2 and 4 to 9) must equal 306782354, and dirtyClicks masked with 0x93 must
        // equal 146, which means all three lambda checks returned false.
        if ((dirty and 0x12492093) == 306782354 && (dirtyClicks and 0x93) == 146 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            val fillWidth = U_2.a
            val vPad = 10f
            val padded = z.c_2.l(fillWidth, 0.0f, vPad, 1)
            val hPad = 8f
            val padded2 = z.c_2.l(padded, hPad, 0.0f, 2)
            val corner = 16f
            val clipped = s0.g_2.a(padded2, F.e_2.a(corner))
            // The card uses resource 2131099818 at 0.1f, where SubscriptionOptions uses 0.05f for
            // the same resource.
            val cardColor = s_2.b(0.1f, L4_2.a(2131099818, composer))
            val rectangle = v0.z_2.b
            val cardMod = w.f(clipped, cardColor, rectangle)
            val horizontal = z.i_2.a
            val top = o0.c_2.x
            val rowPolicy = P_2.a(horizontal, top, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, rowPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val iconSize = 14f
            val headerMod = z.c_2.l(z.c_2.l(base, 0.0f, iconSize, 1), corner, 0.0f, 2)
            val headerPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, headerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, headerPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val heading = N4_2.a(2131689809, composer)
            val headingWeight = d1.k_2.v
            val headingSize = Q3_2.b(18)
            m0_2.b(heading, null, L4_2.a(2131099847, composer), headingSize, headingWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            val subheading = N4_2.a(2131689802, composer)
            val regular = d1.k_2.s
            val subheadingSize = Q3_2.b(15)
            m0_2.b(subheading, null, L4_2.a(2131099847, composer), subheadingSize, regular, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            composer.p(true)
            val plansMod = w.f(s0.g_2.a(base, F.e_2.a(corner)), s_2.b(0.1f, accentColor), rectangle)
            val plansRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, plansMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, plansRowPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val small = 6f
            val plansPadding = z.c_2.j(base, small)
            val plansColumnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, plansPadding)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, plansColumnPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val cardsPolicy = z.r_2.a(z.i_2.g(small), startAlign, composer, 6)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, cardsPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            val semiAnnualCard = PaywallScreen(3)
            // colorBits moves accentColor from slot 2 to slot 0 for both the six- and twelve-month
            // cards, and monthlyBits moves monthlyPrice from slot 7 to slot 2. Shifting right by
            // 15 gives 4194304 → 128, the lower value of the card's slot 2.
            val colorBits = (dirty shr 6) and 0xe
            val shifted15 = dirty shr 15
            val monthlyBits = shifted15 and 0x380
            // SemiAnnualPlanCard gets "month6" from slot 4 (shifted right by 9 to slot 1),
            // sixMonthPrice from slot 8 (shifted right by 15 to slot 3), and click6Month from
            // dirtyClicks slot 0 (shifted left by 12 to slot 4).
            semiAnnualCard.SemiAnnualPlanCard(accentColor, monthlyPrice, sixMonthPrice, click6Month, composer,
                colorBits or ((dirty shr 9) and 0x70) or monthlyBits or (shifted15 and 0x1c00) or
                    ((dirtyClicks shl 12) and 0xe000))
            val annualCard = PaywallScreen(3)
            val shifted18 = dirty shr 18
            // AnnualPlanCard gets "month12" from slot 5 (shifted right by 12 to slot 1),
            // yearlyPrice from slot 9 (shifted right by 18 to slot 3), and click12Month from
            // dirtyClicks slot 1 (shifted left by 9 to slot 4).
            annualCard.AnnualPlanCard(accentColor, monthlyPrice, yearlyPrice, click12Month, composer,
                colorBits or ((dirty shr 12) and 0x70) or monthlyBits or (shifted18 and 0x1c00) or
                    ((dirtyClicks shl 9) and 0xe000))
            // z.c_2.b with U_2.b(base, 4f) sits between the annual card and the lifetime card; the
            // two earlier cards follow each other directly inside the 6f-spaced column.
            z.c_2.b(composer, U_2.b(base, 4f))
            // LifetimePlanCard takes lifetimePrice from slot 6 (shifted right by 18 to slot 0) and
            // clickLifetime from dirtyClicks slot 2 (shifted right by 3 to slot 1). It is given no
            // accent value; it reads its own color resource.
            PaywallScreen(3).LifetimePlanCard(lifetimePrice, clickLifetime, composer,
                (shifted18 and 0xe) or ((dirtyClicks shr 3) and 0x70))
            composer.p(true)
            val bottomAlign = o0.c_2.A
            val footerMod = z.c_2.m(fillWidth, 0.0f, hPad, 0.0f, 0.0f, 13)
            val footerPolicy = z.r_2.a(vertical, bottomAlign, composer, 48)
            val key7 = composer.T.hashCode()
            val locals7 = composer.l()
            val node7 = o0.a_2.c(composer, footerMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, footerPolicy, setPolicy)
            Z.h.z(composer, locals7, setLocals)
            Y_2.r(key7, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node7, setModifier)
            val centerVertically = o0.c_2.y
            val notePolicy = P_2.a(z.i_2.g(small), centerVertically, composer, 54)
            val key8 = composer.T.hashCode()
            val locals8 = composer.l()
            val node8 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, notePolicy, setPolicy)
            Z.h.z(composer, locals8, setLocals)
            Y_2.r(key8, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node8, setModifier)
            val notePainter = M4_2.c(2131230867, composer, 0)
            val noteIconMod = U_2.e(base, iconSize)
            val noteIconColor = L4_2.a(2131099847, composer)
            w.c(notePainter, null, noteIconMod, null, null, 0.0f, v0.l_2(5, noteIconColor), composer, 440, 56)
            val note = N4_2.a(2131689808, composer)
            val noteColor = L4_2.a(2131099847, composer)
            val noteWeight = d1.k_2.u
            m0_2.b(note, null, noteColor, Q3_2.b(12), noteWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597440, 0, 262058)
            composer.p(true)
            val legalPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key9 = composer.T.hashCode()
            val locals9 = composer.l()
            val node9 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, legalPolicy, setPolicy)
            Z.h.z(composer, locals9, setLocals)
            Y_2.r(key9, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node9, setModifier)
            val disclaimer = N4_2.a(2131689795, composer)
            val disclaimerColor = s_2.b(0.85f, L4_2.a(2131099847, composer))
            val disclaimerSize = Q3_2.b(10)
            val disclaimerLineHeight = Q3_2.b(12)
            m0_2.b(disclaimer, null, disclaimerColor, disclaimerSize, regular, 0L, null, k1.k_2.a(), disclaimerLineHeight,
                0, false, 7, 0, null, composer, 1597440, 24624, 242602)
            val firstLink = N4_2.a(2131689800, composer)
            val secondLink = N4_2.a(2131689801, composer)
            composer.W(304379304)
            val contextChanged = composer.h(context)
            var footerClick = composer.L()
            val empty = Z.m_2.a
            if (contextChanged || footerClick === empty) {
                footerClick = FooterClick(context, 1)
                composer.g0(footerClick)
            }
            val onFooterClick = footerClick as () -> Unit
            composer.p(false)
            val footerLinksMod = w.j(base, false, null, onFooterClick, 15)
            val footerRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key10 = composer.T.hashCode()
            val locals10 = composer.l()
            val node10 = o0.a_2.c(composer, footerLinksMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, footerRowPolicy, setPolicy)
            Z.h.z(composer, locals10, setLocals)
            Y_2.r(key10, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node10, setModifier)
            val underline = k1.l_2.c
            val footerText = "$firstLink | $secondLink"
            val footerSize = Q3_2.b(10)
            m0_2.b(footerText, fillWidth, L4_2.a(2131099815, composer), footerSize, null, 0L, underline, k1.k_2.a(), 0L,
                0, false, 0, 0, null, composer, 805330992, 0, 260584)
            composer.p(true)
            composer.p(true)
            // The action row matches the one in SubscriptionOptions except that its fill is
            // accentColor at 0.2f instead of a resource color.
            val actionMod = z.c_2.l(z.c_2.l(w.f(s0.g_2.a(z.c_2.m(base, 0.0f, small, 0.0f, 0.0f, 13), F.e_2.a(hPad)),
                s_2.b(0.2f, accentColor), rectangle), vPad, 0.0f, 2), 0.0f, hPad, 1)
            composer.W(-600041481)
            val controllerChanged = composer.h(controller)
            var actionClick = composer.L()
            if (controllerChanged || actionClick === empty) {
                actionClick = ControllerClick(controller, 1)
                composer.g0(actionClick)
            }
            val onActionClick = actionClick as () -> Unit
            composer.p(false)
            val clickableAction = w.j(actionMod, false, null, onActionClick, 15)
            val actionRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key11 = composer.T.hashCode()
            val locals11 = composer.l()
            val node11 = o0.a_2.c(composer, clickableAction)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, actionRowPolicy, setPolicy)
            Z.h.z(composer, locals11, setLocals)
            Y_2.r(key11, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node11, setModifier)
            val actionContentPolicy = P_2.a(z.i_2.g(hPad), centerVertically, composer, 54)
            val key12 = composer.T.hashCode()
            val locals12 = composer.l()
            val node12 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, actionContentPolicy, setPolicy)
            Z.h.z(composer, locals12, setLocals)
            Y_2.r(key12, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node12, setModifier)
            w.c(M4_2.c(2131230861, composer, 0), null, U_2.e(base, iconSize), null, null, 0.0f, v0.l_2(5, accentColor),
                composer, 440, 56)
            // (dirty and 0x380) forwards accentColor's slot 2 unchanged, because accentColor is
            // also the third argument of m0_2.b. The matching text in SubscriptionOptions reads
            // its color from a resource and passes only 1597440.
            m0_2.b(N4_2.a(2131689794, composer), null, accentColor, Q3_2.b(12), d1.k_2.t, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, (dirty and 0x380) or 0x186000, 0, 262058)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                LifetimeOptions(context, controller, accentColor, lifetimePrice, monthlyPrice, sixMonthPrice, yearlyPrice,
                    click6Month, click12Month, clickLifetime, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Builds a column with a row holding the literal "4.5" at size 34 and a RatingStars, followed
     * by texts from resources 2131689805 and 2131689804. The star color is read from resource
     * 2131099820.
     */
    fun RatingSummary(changed: Int, composer: r_2) {
        composer.X(503783767)
        val dirty = (if (composer.f(this)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            val starColor = L4_2.a(2131099820, composer)
            val base = o0.m_2.a
            val columnMod = z.c_2.l(z.c_2.l(base, 24f, 0.0f, 2), 0.0f, 16f, 1)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, columnMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, columnPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val centerVertically = o0.c_2.y
            val rowPolicy = P_2.a(z.i_2.a, centerVertically, composer, 48)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val scoreWeight = d1.k_2.w
            val scoreSize = Q3_2.b(34)
            m0_2.b("4.5", null, L4_2.a(2131099847, composer), scoreSize, scoreWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597446, 0, 262058)
            // RatingStars gets 0x186, which puts 6 in its slot 0 and 0x180 in slot 2, so neither
            // is checked again. defaults 8 marks lastFilled as defaulted, so filled becomes true
            // even though false is passed. The receiver's slot moves from 0 to 4 by shifting left
            // by 12. The color slot is left empty, so RatingStars checks it itself.
            RatingStars(z.c_2.l(base, 10f, 0.0f, 2), starColor, false, composer, ((dirty shl 12) and 0xe000) or 0x186, 8)
            composer.p(true)
            val textPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, textPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val caption = N4_2.a(2131689805, composer)
            val captionSize = Q3_2.b(16)
            // The caption uses 24576 and 262122 instead of the 1597440 and 262058 pair, and passes
            // null for the weight, unlike the texts around it.
            m0_2.b(caption, null, s_2.b(0.8f, L4_2.a(2131099847, composer)), captionSize, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 24576, 0, 262122)
            val countMod = z.c_2.m(base, 0.0f, 4f, 0.0f, 0.0f, 13)
            val count = N4_2.a(2131689804, composer)
            val countWeight = d1.k_2.u
            val countSize = Q3_2.b(17)
            m0_2.b(count, countMod, L4_2.a(2131099847, composer), countSize, countWeight, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, 1597488, 0, 262056)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ -> RatingSummary(changed or 1, scopeComposer as r_2) }
        }
    }

    /**
     * A full-width box holds a column. In it, a row carries a 48f box with a 28f image from
     * iconRes tinted with iconColor, and a text column with the title at 18 and the description at
     * 14. An N_2.b call with thickness 1f and color 2131099683 ends the column. The slots are
     * title 0, description 1, iconRes 2, iconColor 3 and showDivider 4.
     */
    fun FeatureItem(
        title: String,
        description: String,
        iconRes: Int,
        iconColor: Long,
        showDivider: Boolean,
        composer: r_2,
        changed: Int
    ) {
        var divider = showDivider
        composer.X(1353514529)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.d(iconRes)) 256 else 128)
        }
        // Slot 3 (iconColor) is checked only when the caller left it clear. 0x6000 is then ORed in
        // either way, which fills slot 4 (showDivider) without a check.
        val fullDirty = (if ((changed and 0xc00) == 0) dirty or (if (composer.e(iconColor)) 2048 else 1024) else dirty) or
            0x6000
        // 0x2493 adds bit 13 to the usual 0x493, and 9362 is the same set without bit 0. Because
        // 0x6000 always sets bit 13, slot 4 always passes, and a skip depends on bit 0 and slots 0
        // to 3.
        if ((fullDirty and 0x2493) == 9362 && composer.A()) {
            composer.R()
        } else {
            val base = o0.m_2.a
            val fillWidth = U_2.a
            val boxPolicy = z.m_2.d(o0.c_2.o, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, fillWidth)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, boxPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val rowPadding = z.c_2.l(base, 0.0f, 10f, 1)
            val inset = 16f
            val rowMod = z.c_2.l(rowPadding, inset, 0.0f, 2)
            val rowPolicy = P_2.a(z.i_2.g(inset), o0.c_2.y, composer, 54)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, rowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val center = o0.c_2.s
            val iconBoxMod = U_2.e(base, 48f)
            val iconBoxPolicy = z.m_2.d(center, false)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, iconBoxMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, iconBoxPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            // M4_2.c receives iconRes's slot 2 shifted into slot 0 by (fullDirty shr 6) and 0xe,
            // because iconRes is its first argument.
            w.c(M4_2.c(iconRes, composer, (fullDirty shr 6) and 0xe), null, U_2.e(base, 28f), null, null, 0.0f,
                v0.l_2(5, iconColor), composer, 440, 56)
            composer.p(true)
            val textMod = z.c_2.l(base, 0.0f, 8f, 1)
            val textPolicy = z.r_2.a(z.i_2.g(3f), startAlign, composer, 6)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, textMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, textPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val titleWeight = d1.k_2.v
            // The title's slot 0 passes straight through. In the call below, description's slot 1
            // is shifted right by 3 into slot 0 for the same reason.
            m0_2.b(title, null, L4_2.a(2131099847, composer), Q3_2.b(18), titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, (fullDirty and 0xe) or 0x186000, 0, 262058)
            val descriptionWeight = d1.k_2.s
            m0_2.b(description, null, L4_2.a(2131099847, composer), Q3_2.b(14), descriptionWeight, 0L, null, null,
                Q3_2.b(18), 0, false, 5, 0, null, composer, ((fullDirty shr 3) and 0xe) or 0x186000, 24624, 243626)
            // divider is set to true on every body run, and that value is what the re-run lambda
            // passes as showDivider.
            divider = true
            // These two p(true) close the text column and the row. The N_2.b call then sits in the
            // outer column inside its own W(829891044)/p(false) group, and the last two p(true)
            // close that column and the box.
            composer.p(true)
            composer.p(true)
            composer.W(829891044)
            N_2.b(null, 1f, L4_2.a(2131099683, composer), composer, 48, 1)
            composer.p(false)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                FeatureItem(title, description, iconRes, iconColor, divider, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Builds a row tinted with accent at 0.2f, holding a clickable box with 12f corners and
     * surface color 2131099752. Inside it are a 48f avatar tinted with accent, the sampled
     * review's title, a RatingStars and the review's text. The slots are context 0, color 1 and
     * the receiver 2, and defaults value 2 marks color as defaulted.
     */
    fun ReviewCard(context: Context, color: Long, composer: r_2, changed: Int, defaults: Int) {
        var accent = color
        composer.X(-1190885335)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(context)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // When color is defaulted the slot gets 16 without a call to composer.e, so a default
            // color never blocks the skip. 0x93/146 then needs bit 0 clear, 2 for context, 16 for
            // color and 128 for the receiver.
            val colorBits = if ((defaults and 2) == 0 && composer.e(accent)) 32 else 16
            dirty = dirty or colorBits
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(this)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.A()) {
            composer.R()
        } else {
            // Defaults are applied between composer.T() and composer.q(). If bit 0 of changed is
            // set and composer.y() is false, composer.R() is called and accent keeps the value
            // passed in, which on a re-run is the color resolved before and captured by the
            // lambda. Otherwise a defaulted color is read from resource 2131099732.
            composer.T()
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
                if ((defaults and 2) != 0) {
                    // Clearing bits 4 to 6 with 0x70.inv() empties the color slot whenever the
                    // color was defaulted, so it reaches RatingStars as zero and RatingStars
                    // checks the color itself.
                    dirty = dirty and 0x70.inv()
                }
            } else if ((defaults and 2) != 0) {
                accent = L4_2.a(2131099732, composer)
                dirty = dirty and 0x70.inv()
            }
            composer.q()
            composer.W(-1787648460)
            // The review is picked only while the stored entry is the Z.m_2.a sentinel. A new
            // context does not trigger a new pick, unlike the card's click handler below. Inside
            // its W(-1787648460)/p(false) group the entry is read, and is filled only on that
            // first pass.
            var remembered = composer.L()
            val empty = Z.m_2.a
            if (remembered === empty) {
                // Both string arrays are read by resource id and indexed with the same index,
                // which comes from d5_2.g applied to J5.m_2.v(titles). texts must have at least as
                // many entries as titles, or the read throws ArrayIndexOutOfBoundsException.
                val titles = context.resources.getStringArray(2130903040)
                val texts = context.resources.getStringArray(2130903041)
                val indices = J5.m_2.v(titles)
                X5.d_2.o
                val index = d5_2.g(indices)
                val title: String = titles[index]
                val text: String = texts[index]
                // Z.h.t wraps the Review and the wrapper is what gets stored. It is typed as S0_2
                // but cast to V_2, and every read goes through review.value cast to Review.
                remembered = Z.h.t(Review(title, text))
                composer.g0(remembered)
            }
            val review: S0_2 = remembered as V_2
            composer.p(false)
            val base = o0.m_2.a
            val background = s_2.b(0.2f, accent)
            val rectangle = v0.z_2.b
            val outerMod = w.f(base, background, rectangle)
            val horizontal = z.i_2.a
            val top = o0.c_2.x
            val rowPolicy = P_2.a(horizontal, top, composer, 0)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, outerMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, rowPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val fillWidth = U_2.a
            val padding = 10f
            val cardMod = w.f(s0.g_2.a(z.c_2.l(z.c_2.l(fillWidth, 0.0f, padding, 1), padding, 0.0f, 2), F.e_2.a(12f)),
                L4_2.a(2131099752, composer), rectangle)
            // The card handler is rebuilt as ReviewCardClick(4, context, review) when
            // composer.h(context) is true or the stored entry is the sentinel. It receives the
            // wrapper itself rather than the Review inside it.
            composer.W(-2034084637)
            val contextChanged = composer.h(context)
            var cardClick = composer.L()
            if (contextChanged || cardClick === empty) {
                cardClick = ReviewCardClick(4, context, review)
                composer.g0(cardClick)
            }
            val onCardClick = cardClick as () -> Unit
            composer.p(false)
            val clickableCard = w.j(cardMod, false, null, onCardClick, 15)
            val boxPolicy = z.m_2.d(o0.c_2.o, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, clickableCard)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, boxPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val contentMod = z.c_2.j(base, 18f)
            val vertical = z.i_2.b
            val startAlign = o0.c_2.z
            val columnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, contentMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, columnPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val headerPolicy = P_2.a(horizontal, top, composer, 0)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, headerPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val center = o0.c_2.s
            // The avatar is 48f, clipped with F.e_2.a and filled with accent at 0.2f, and holds a
            // 28f image from 2131230876 tinted with accent.
            val avatarMod = w.f(s0.g_2.a(U_2.e(base, 48f), F.e_2.a), s_2.b(0.2f, accent), rectangle)
            val avatarPolicy = z.m_2.d(center, false)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, avatarMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, avatarPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            w.c(M4_2.c(2131230876, composer, 0), null, U_2.e(base, 28f), null, null, 0.0f, v0.l_2(5, accent), composer,
                440, 56)
            composer.p(true)
            val nameMod = z.c_2.l(base, padding, 0.0f, 2)
            val namePolicy = z.r_2.a(vertical, startAlign, composer, 48)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, nameMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, namePolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            val reviewTitle = (review.value as Review).title
            val titleWeight = d1.k_2.u
            val titleSize = Q3_2.b(17)
            m0_2.b(reviewTitle, null, L4_2.a(2131099847, composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            // RatingStars gets defaults 1, so its modifier becomes o0.m_2.a. 0xd80 fills its slots
            // 2 and 3 with 0x180 and 0xc00, so neither the constant nor filled is checked there.
            // The color slot is copied from slot 1 here, and the receiver's slot 2 moves to slot 4
            // by shifting left by 6. filled stays false because defaults value 8 is not set.
            RatingStars(null, accent, false, composer, (dirty and 0x70) or 0xd80 or (0xe000 and (dirty shl 6)), 1)
            composer.p(true)
            composer.p(true)
            val textMod = z.c_2.m(base, 0.0f, padding, 0.0f, 0.0f, 13)
            val reviewText = (review.value as Review).text
            val textWeight = d1.k_2.s
            val textSize = Q3_2.b(15)
            val lineHeight = Q3_2.b(19)
            m0_2.b(reviewText, textMod, L4_2.a(2131099847, composer), textSize, textWeight, 0L, null, null, lineHeight, 0,
                false, 0, 0, null, composer, 1597488, 48, 260008)
            // These close the content column, the clickable box and the outer row. The header row
            // and name column were closed by the two p(true) before the review text.
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // The lambda passes accent, the resolved color, together with the unchanged defaults;
            // see the branch after composer.T().
            scope.d = { scopeComposer, _ ->
                ReviewCard(context, accent, scopeComposer as r_2, changed or 1, defaults)
            }
        }
    }

    /**
     * Builds a 118f-high twelve-month card with a 1.6f border and 12f corners. A clickable surface
     * carries the label from planStyle plus ":", yearlyPrice, the total for twelve months from
     * monthlyPrice drawn with struckStyle, and the per-month price with its label. A badge of
     * uppercase text in the border color follows as a second child of the outer box.
     */
    fun SelectablePlanCard(
        highlighted: Boolean,
        monthlyPrice: String,
        yearlyPrice: String,
        click12Month: () -> Unit,
        composer: r_2,
        changed: Int,
        defaults: Int
    ) {
        var isHighlighted = highlighted
        composer.X(1684853887)
        // defaults value 1 forces slot 0 to 6 and sets isHighlighted to false in the body,
        // overriding the argument. Slots 1 to 4 hold "month12", monthlyPrice, yearlyPrice and
        // click12Month.
        val highlightDefault = defaults and 1
        var dirty = if (highlightDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.g(isHighlighted)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f("month12")) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(monthlyPrice)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(yearlyPrice)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(click12Month)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composer.A()) {
            composer.R()
        } else {
            if (highlightDefault != 0) {
                isHighlighted = false
            }
            // planStyle("month12") is fetched once for the label. When the card is not
            // highlighted, a second call inside its own W(1690136282)/p(false) group supplies the
            // border color. The highlighted branch gets its color from Y_2.f with resource
            // 2131099816 and key 1690059309.
            val style = PlanFormatter.planStyle("month12", composer)
            val borderColor: Long
            if (isHighlighted) {
                borderColor = Y_2.f(composer, 1690059309, 2131099816, composer, false)
            } else {
                composer.W(1690136282)
                val plainStyle = PlanFormatter.planStyle("month12", composer)
                composer.p(false)
                borderColor = plainStyle.color
            }
            // totalPrice gets 12 with the monthly string, and perMonthPrice gets the yearly
            // string. Both run on every body run, before any block opens.
            val fullPrice = PlanFormatter.totalPrice(12, monthlyPrice)
            val perMonth = PlanFormatter.perMonthPrice(yearlyPrice)
            val base = o0.m_2.a
            val cardMod = U_2.b(base, 118f)
            val outerPolicy = z.m_2.d(o0.c_2.v, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, outerPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val center = o0.c_2.s
            val fillHeight = U_2.b
            val filled = fillHeight.c(U_2.a)
            val border = w.a(1.6f, borderColor)
            val corner = 12f
            val framed = s0.g_2.a(w.g(filled, border, F.e_2.a(corner)), F.e_2.a(corner))
            val surface = L4_2.a(2131099752, composer)
            val rectangle = v0.z_2.b
            val surfaceMod = w.f(framed, surface, rectangle)
            composer.W(871681247)
            // The click lambda is rebuilt only when slot 4 equals 16384, which is
            // composer.h(click12Month) returning true or a caller passing that value, or when the
            // slot holds the Z.m_2.a sentinel. Otherwise the stored lambda is reused, along with
            // the click12Month it captured when it was built.
            val clickChanged = (dirty and 0xe000) == 16384
            var click = composer.L()
            if (clickChanged || click === Z.m_2.a) {
                click = { click12Month() }
                composer.g0(click)
            }
            val onClick = click as () -> Unit
            composer.p(false)
            val clickable = w.j(surfaceMod, false, null, onClick, 15)
            val clickPolicy = z.m_2.d(center, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, clickable)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, clickPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val innerPolicy = z.m_2.d(center, false)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, innerPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val rowMod = z.c_2.l(base, 16f, 0.0f, 2)
            val centerVertically = o0.c_2.y
            val horizontal = z.i_2.a
            val rowPolicy = P_2.a(horizontal, centerVertically, composer, 48)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, rowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val centered = z.i_2.c
            val startAlign = o0.c_2.z
            val labelPolicy = z.r_2.a(centered, startAlign, composer, 6)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, labelPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            // label is built from a new StringBuilder, style.label and ":", and is drawn at size
            // 24 with weight d1.k_2.v.
            val label = d2.a_2.o(StringBuilder(), style.label, ":")
            val boldWeight = d1.k_2.v
            val labelSize = Q3_2.b(24)
            m0_2.b(label, null, L4_2.a(2131099847, composer), labelSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            val small = 4f
            val pricesMod = z.c_2.m(base, 0.0f, small, 0.0f, 0.0f, 13)
            val vertical = z.i_2.b
            val pricesPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, pricesMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, pricesPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            // yearlyPrice goes through k7.l_2.m with "," and "." before it is drawn. fullPrice and
            // perMonth are drawn as PlanFormatter returns them.
            val price = k7.l_2.m(yearlyPrice, ",", ".")
            val priceSize = Q3_2.b(19)
            m0_2.b(price, null, L4_2.a(2131099847, composer), priceSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            // struckStyle is derived from the value composer.j(m0_2.a) returns, cast to O_2; only
            // fullPrice is drawn with it.
            val struckStyle = O_2.a(composer.j(m0_2.a) as O_2, 0L, 0L, null, null, 0L, 0L, null, 16773119)
            val regularWeight = d1.k_2.s
            val fullPriceSize = Q3_2.b(14)
            val fullPriceLineHeight = Q3_2.b(14)
            m0_2.b(fullPrice, null, s_2.b(0.6f, L4_2.a(2131099847, composer)), fullPriceSize, regularWeight, 0L, null,
                null, fullPriceLineHeight, 0, false, 0, 0, struckStyle, composer, 1597440, 48, 128938)
            composer.p(true)
            composer.p(true)
            z.c_2.b(composer, z.S.a())
            val perMonthPolicy = z.r_2.a(vertical, o0.c_2.B, composer, 48)
            val key7 = composer.T.hashCode()
            val locals7 = composer.l()
            val node7 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, perMonthPolicy, setPolicy)
            Z.h.z(composer, locals7, setLocals)
            Y_2.r(key7, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node7, setModifier)
            val gap = 14f
            z.c_2.b(composer, U_2.b(base, gap))
            val perMonthSize = Q3_2.b(22)
            m0_2.b(perMonth, null, L4_2.a(2131099847, composer), perMonthSize, boldWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            val perMonthLabel = N4_2.a(2131689803, composer)
            val perMonthLabelSize = Q3_2.b(12)
            val perMonthLabelLineHeight = Q3_2.b(14)
            m0_2.b(perMonthLabel, null, s_2.b(0.8f, L4_2.a(2131099847, composer)), perMonthLabelSize, regularWeight, 0L,
                null, k1.k_2.a(), perMonthLabelLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258986)
            // These four close the per-month column, the row, the inner box and the clickable box.
            // Only the outer box stays open, so the badge column that follows is a sibling of the
            // clickable surface, not part of it.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            val badgeColumnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key8 = composer.T.hashCode()
            val locals8 = composer.l()
            val node8 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgeColumnPolicy, setPolicy)
            Z.h.z(composer, locals8, setLocals)
            Y_2.r(key8, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node8, setModifier)
            val badgeRowPolicy = P_2.a(horizontal, o0.c_2.x, composer, 0)
            val key9 = composer.T.hashCode()
            val locals9 = composer.l()
            val node9 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgeRowPolicy, setPolicy)
            Z.h.z(composer, locals9, setLocals)
            Y_2.r(key9, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node9, setModifier)
            z.c_2.b(composer, z.S.a())
            val noRadius = 0f
            val badgeRadius = 8f
            // F.e_2.b(0f, 8f, 0f, 8f) rounds two of the four corners of the badge shape. z.c_2.k
            // then pads it by 14f and 4f, reusing gap and small.
            val badgeMod = z.c_2.k(w.f(s0.g_2.a(base, F.e_2.b(noRadius, badgeRadius, noRadius, badgeRadius)), borderColor,
                rectangle), gap, small)
            val badgePolicy = z.m_2.d(center, false)
            val key10 = composer.T.hashCode()
            val locals10 = composer.l()
            val node10 = o0.a_2.c(composer, badgeMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgePolicy, setPolicy)
            Z.h.z(composer, locals10, setLocals)
            Y_2.r(key10, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node10, setModifier)
            // uppercase() uses the invariant locale, so the badge text converts the same way on
            // every device; "i" becomes "I" even under a Turkish locale.
            val badgeText = N4_2.a(2131689806, composer).uppercase()
            val badgeTextColor = L4_2.a(2131099676, composer)
            val badgeWeight = d1.k_2.t
            m0_2.b(badgeText, null, badgeTextColor, Q3_2.b(11), badgeWeight, 0L, null, null, Q3_2.b(16), 0, false, 0, 0,
                null, composer, 1597440, 48, 260010)
            composer.p(true)
            composer.p(true)
            // The last two p(true) close the badge column and the outer box; this method opens ten
            // blocks and closes ten.
            z.c_2.b(composer, fillHeight)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                SelectablePlanCard(isHighlighted, monthlyPrice, yearlyPrice, click12Month, scopeComposer as r_2,
                    changed or 1, defaults)
            }
        }
    }

    /**
     * Same layout as SelectablePlanCard without the highlight option. accentColor is used for both
     * the 1.6f border and the badge, and slot 0 comes from accentColor's own check instead of a
     * forced 6. The remaining slots are "month12", monthlyPrice, yearlyPrice and click12Month.
     */
    fun AnnualPlanCard(
        accentColor: Long,
        monthlyPrice: String,
        yearlyPrice: String,
        click12Month: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.X(950465951)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.e(accentColor)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f("month12")) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(monthlyPrice)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(yearlyPrice)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(click12Month)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composer.A()) {
            composer.R()
        } else {
            val style = PlanFormatter.planStyle("month12", composer)
            val fullPrice = PlanFormatter.totalPrice(12, monthlyPrice)
            val perMonth = PlanFormatter.perMonthPrice(yearlyPrice)
            val base = o0.m_2.a
            val cardMod = U_2.b(base, 118f)
            val outerPolicy = z.m_2.d(o0.c_2.v, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, outerPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val center = o0.c_2.s
            val fillHeight = U_2.b
            val filled = fillHeight.c(U_2.a)
            val border = w.a(1.6f, accentColor)
            val corner = 12f
            val framed = s0.g_2.a(w.g(filled, border, F.e_2.a(corner)), F.e_2.a(corner))
            val surface = L4_2.a(2131099752, composer)
            val rectangle = v0.z_2.b
            val surfaceMod = w.f(framed, surface, rectangle)
            // click12Month is again in slot 4, so the same 16384 test decides whether the stored
            // lambda is replaced. The group key is 355810502.
            composer.W(355810502)
            val clickChanged = (dirty and 0xe000) == 16384
            var click = composer.L()
            if (clickChanged || click === Z.m_2.a) {
                click = { click12Month() }
                composer.g0(click)
            }
            val onClick = click as () -> Unit
            composer.p(false)
            val clickable = w.j(surfaceMod, false, null, onClick, 15)
            val clickPolicy = z.m_2.d(center, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, clickable)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, clickPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val innerPolicy = z.m_2.d(center, false)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, innerPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val rowMod = z.c_2.l(base, 16f, 0.0f, 2)
            val centerVertically = o0.c_2.y
            val horizontal = z.i_2.a
            val rowPolicy = P_2.a(horizontal, centerVertically, composer, 48)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, rowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val centered = z.i_2.c
            val startAlign = o0.c_2.z
            val labelPolicy = z.r_2.a(centered, startAlign, composer, 6)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, labelPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val label = d2.a_2.o(StringBuilder(), style.label, ":")
            val boldWeight = d1.k_2.v
            val labelSize = Q3_2.b(24)
            m0_2.b(label, null, L4_2.a(2131099847, composer), labelSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            val small = 4f
            val pricesMod = z.c_2.m(base, 0.0f, small, 0.0f, 0.0f, 13)
            val vertical = z.i_2.b
            val pricesPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, pricesMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, pricesPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            val price = k7.l_2.m(yearlyPrice, ",", ".")
            val priceSize = Q3_2.b(19)
            m0_2.b(price, null, L4_2.a(2131099847, composer), priceSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            val struckStyle = O_2.a(composer.j(m0_2.a) as O_2, 0L, 0L, null, null, 0L, 0L, null, 16773119)
            val regularWeight = d1.k_2.s
            val fullPriceSize = Q3_2.b(14)
            val fullPriceLineHeight = Q3_2.b(14)
            m0_2.b(fullPrice, null, s_2.b(0.6f, L4_2.a(2131099847, composer)), fullPriceSize, regularWeight, 0L, null,
                null, fullPriceLineHeight, 0, false, 0, 0, struckStyle, composer, 1597440, 48, 128938)
            composer.p(true)
            composer.p(true)
            z.c_2.b(composer, z.S.a())
            val perMonthPolicy = z.r_2.a(vertical, o0.c_2.B, composer, 48)
            val key7 = composer.T.hashCode()
            val locals7 = composer.l()
            val node7 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, perMonthPolicy, setPolicy)
            Z.h.z(composer, locals7, setLocals)
            Y_2.r(key7, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node7, setModifier)
            val gap = 14f
            z.c_2.b(composer, U_2.b(base, gap))
            val perMonthSize = Q3_2.b(22)
            m0_2.b(perMonth, null, L4_2.a(2131099847, composer), perMonthSize, boldWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            val perMonthLabel = N4_2.a(2131689803, composer)
            val perMonthLabelSize = Q3_2.b(12)
            val perMonthLabelLineHeight = Q3_2.b(14)
            m0_2.b(perMonthLabel, null, s_2.b(0.8f, L4_2.a(2131099847, composer)), perMonthLabelSize, regularWeight, 0L,
                null, k1.k_2.a(), perMonthLabelLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258986)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            val badgeColumnPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key8 = composer.T.hashCode()
            val locals8 = composer.l()
            val node8 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgeColumnPolicy, setPolicy)
            Z.h.z(composer, locals8, setLocals)
            Y_2.r(key8, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node8, setModifier)
            val badgeRowPolicy = P_2.a(horizontal, o0.c_2.x, composer, 0)
            val key9 = composer.T.hashCode()
            val locals9 = composer.l()
            val node9 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgeRowPolicy, setPolicy)
            Z.h.z(composer, locals9, setLocals)
            Y_2.r(key9, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node9, setModifier)
            z.c_2.b(composer, z.S.a())
            val noRadius = 0f
            val badgeRadius = 8f
            val badgeMod = z.c_2.k(w.f(s0.g_2.a(base, F.e_2.b(noRadius, badgeRadius, noRadius, badgeRadius)), accentColor,
                rectangle), gap, small)
            val badgePolicy = z.m_2.d(center, false)
            val key10 = composer.T.hashCode()
            val locals10 = composer.l()
            val node10 = o0.a_2.c(composer, badgeMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgePolicy, setPolicy)
            Z.h.z(composer, locals10, setLocals)
            Y_2.r(key10, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node10, setModifier)
            val badgeText = N4_2.a(2131689806, composer).uppercase()
            val badgeTextColor = L4_2.a(2131099676, composer)
            val badgeWeight = d1.k_2.t
            m0_2.b(badgeText, null, badgeTextColor, Q3_2.b(11), badgeWeight, 0L, null, null, Q3_2.b(16), 0, false, 0, 0,
                null, composer, 1597440, 48, 260010)
            composer.p(true)
            composer.p(true)
            z.c_2.b(composer, fillHeight)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                AnnualPlanCard(accentColor, monthlyPrice, yearlyPrice, click12Month, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Builds an 84f-high card: the label from planStyle("month1"), a z.E_2 weight element, then a
     * column with the price and the per-month label. It has no total and no badge. The slots are
     * "month1" 0, price 1 and click1Month 2, and the skip test is 0x93/146.
     */
    fun MonthlyPlanCard(price: String, click1Month: () -> Unit, composer: r_2, changed: Int) {
        composer.X(-797684966)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f("month1")) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(price)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(click1Month)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.A()) {
            composer.R()
        } else {
            // planStyle("month1") is called twice, once for the label and once for the border
            // color, both with the same key string.
            val style = PlanFormatter.planStyle("month1", composer)
            val borderStyle = PlanFormatter.planStyle("month1", composer)
            val base = o0.m_2.a
            val cardMod = U_2.b(base, 84f)
            val outerPolicy = z.m_2.d(o0.c_2.v, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, outerPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val center = o0.c_2.s
            val filled = U_2.b.c(U_2.a)
            val border = w.a(1.6f, borderStyle.color)
            val corner = 12f
            val surfaceMod = w.f(s0.g_2.a(w.g(filled, border, F.e_2.a(corner)), F.e_2.a(corner)),
                L4_2.a(2131099752, composer), v0.z_2.b)
            composer.W(-1261669578)
            // (dirty and 0x380) == 256 tests slot 2, where click1Month sits after the constant and
            // price.
            val clickChanged = (dirty and 0x380) == 256
            var click = composer.L()
            if (clickChanged || click === Z.m_2.a) {
                click = { click1Month() }
                composer.g0(click)
            }
            val onClick = click as () -> Unit
            composer.p(false)
            val clickable = w.j(surfaceMod, false, null, onClick, 15)
            val clickPolicy = z.m_2.d(center, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, clickable)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, clickPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val innerPolicy = z.m_2.d(center, false)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, innerPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val rowMod = z.c_2.l(base, 16f, 0.0f, 2)
            val centerVertically = o0.c_2.y
            val rowPolicy = P_2.a(z.i_2.a, centerVertically, composer, 48)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, rowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val labelPolicy = z.r_2.a(z.i_2.c, o0.c_2.z, composer, 6)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, labelPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val label = d2.a_2.o(StringBuilder(), style.label, ":")
            val boldWeight = d1.k_2.v
            val labelSize = Q3_2.b(24)
            m0_2.b(label, null, L4_2.a(2131099847, composer), labelSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            composer.p(true)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            // The weight element takes 1.0f, the same constant as the guard above, so the two must
            // stay in step.
            z.c_2.b(composer, z.E_2(1.0f, true))
            val bottomEnd = o0.c_2.B
            val pricePolicy = z.r_2.a(z.i_2.b, bottomEnd, composer, 48)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, pricePolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            val formattedPrice = k7.l_2.m(price, ",", ".")
            val priceSize = Q3_2.b(22)
            m0_2.b(formattedPrice, null, L4_2.a(2131099847, composer), priceSize, boldWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            val perMonthLabel = N4_2.a(2131689803, composer)
            val regularWeight = d1.k_2.s
            val perMonthLabelSize = Q3_2.b(12)
            val perMonthLabelLineHeight = Q3_2.b(14)
            // k1.k_2(3) is passed here where the twelve-month cards pass k1.k_2.a() for the same
            // label.
            m0_2.b(perMonthLabel, null, s_2.b(0.8f, L4_2.a(2131099847, composer)), perMonthLabelSize, regularWeight, 0L,
                null, k1.k_2(3), perMonthLabelLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258986)
            // The five p(true) close the price column, the row, the inner box, the clickable box
            // and the outer box; unlike the 118f cards, this one has no badge column.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ -> MonthlyPlanCard(price, click1Month, scopeComposer as r_2, changed or 1) }
        }
    }

    /**
     * Like AnnualPlanCard, but keyed by "month6", with a total of six times monthlyPrice, the
     * per-month value from sixMonthPrice, a z.E_2 weight element where AnnualPlanCard has z.S.a()
     * and a 14f spacer, and no badge. The border uses accentColor.
     */
    fun SemiAnnualPlanCard(
        accentColor: Long,
        monthlyPrice: String,
        sixMonthPrice: String,
        click6Month: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.X(1724877488)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.e(accentColor)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f("month6")) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(monthlyPrice)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(sixMonthPrice)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(click6Month)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composer.A()) {
            composer.R()
        } else {
            val style = PlanFormatter.planStyle("month6", composer)
            val fullPrice = PlanFormatter.totalPrice(6, monthlyPrice)
            val perMonth = PlanFormatter.perMonthPrice(sixMonthPrice)
            val base = o0.m_2.a
            val cardMod = U_2.b(base, 118f)
            val outerPolicy = z.m_2.d(o0.c_2.v, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, outerPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val center = o0.c_2.s
            val filled = U_2.b.c(U_2.a)
            val border = w.a(1.6f, accentColor)
            val corner = 12f
            val surfaceMod = w.f(s0.g_2.a(w.g(filled, border, F.e_2.a(corner)), F.e_2.a(corner)),
                L4_2.a(2131099752, composer), v0.z_2.b)
            composer.W(-1504410382)
            // click6Month is in slot 4, so the lambda is replaced when that slot equals 16384 or
            // the stored entry is the sentinel.
            val clickChanged = (0xe000 and dirty) == 16384
            var click = composer.L()
            if (clickChanged || click === Z.m_2.a) {
                click = { click6Month() }
                composer.g0(click)
            }
            val onClick = click as () -> Unit
            composer.p(false)
            val clickable = w.j(surfaceMod, false, null, onClick, 15)
            val clickPolicy = z.m_2.d(center, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, clickable)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, clickPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val innerPolicy = z.m_2.d(center, false)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, innerPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            val rowMod = z.c_2.l(base, 16f, 0.0f, 2)
            val centerVertically = o0.c_2.y
            val rowPolicy = P_2.a(z.i_2.a, centerVertically, composer, 48)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, rowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, rowPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val centered = z.i_2.c
            val startAlign = o0.c_2.z
            val labelPolicy = z.r_2.a(centered, startAlign, composer, 6)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, labelPolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val label = d2.a_2.o(StringBuilder(), style.label, ":")
            val boldWeight = d1.k_2.v
            val labelSize = Q3_2.b(24)
            m0_2.b(label, null, L4_2.a(2131099847, composer), labelSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            val pricesMod = z.c_2.m(base, 0.0f, 4f, 0.0f, 0.0f, 13)
            val vertical = z.i_2.b
            val pricesPolicy = z.r_2.a(vertical, startAlign, composer, 0)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, pricesMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, pricesPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            val price = k7.l_2.m(sixMonthPrice, ",", ".")
            val priceSize = Q3_2.b(19)
            m0_2.b(price, null, L4_2.a(2131099847, composer), priceSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            val struckStyle = O_2.a(composer.j(m0_2.a) as O_2, 0L, 0L, null, null, 0L, 0L, null, 16773119)
            val regularWeight = d1.k_2.s
            val fullPriceSize = Q3_2.b(14)
            val fullPriceLineHeight = Q3_2.b(14)
            m0_2.b(fullPrice, null, s_2.b(0.6f, L4_2.a(2131099847, composer)), fullPriceSize, regularWeight, 0L, null,
                null, fullPriceLineHeight, 0, false, 0, 0, struckStyle, composer, 1597440, 48, 128938)
            composer.p(true)
            composer.p(true)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            z.c_2.b(composer, z.E_2(1.0f, true))
            val perMonthPolicy = z.r_2.a(vertical, o0.c_2.B, composer, 48)
            val key7 = composer.T.hashCode()
            val locals7 = composer.l()
            val node7 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, perMonthPolicy, setPolicy)
            Z.h.z(composer, locals7, setLocals)
            Y_2.r(key7, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node7, setModifier)
            val perMonthSize = Q3_2.b(22)
            m0_2.b(perMonth, null, L4_2.a(2131099847, composer), perMonthSize, boldWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 262058)
            val perMonthLabel = N4_2.a(2131689803, composer)
            val perMonthLabelSize = Q3_2.b(12)
            val perMonthLabelLineHeight = Q3_2.b(14)
            m0_2.b(perMonthLabel, null, s_2.b(0.8f, L4_2.a(2131099847, composer)), perMonthLabelSize, regularWeight, 0L,
                null, k1.k_2(3), perMonthLabelLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258986)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ ->
                SemiAnnualPlanCard(accentColor, monthlyPrice, sixMonthPrice, click6Month, scopeComposer as r_2, changed or 1)
            }
        }
    }

    /**
     * Builds a 118f card passed through s0.g_2.g with 8f. It has a 1.6f border in color
     * 2131099810, the surface color with that color at 0.1f drawn over it, an 80f decoration
     * image, a title and subtitle, the price in the accent color, and an uppercase badge from
     * 2131689807.
     */
    fun LifetimePlanCard(price: String, clickLifetime: () -> Unit, composer: r_2, changed: Int) {
        composer.X(-82183797)
        // price is slot 0 and clickLifetime slot 1. There is no constant plan key, so the skip
        // mask is just 0x13 (bit 0 and the lower bits of two slots), compared with 18.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.f(price)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(clickLifetime)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.A()) {
            composer.R()
        } else {
            val accent = L4_2.a(2131099810, composer)
            val base = o0.m_2.a
            val cardMod = U_2.b(base, 118f)
            val outerPolicy = z.m_2.d(o0.c_2.v, false)
            val key = composer.T.hashCode()
            val locals = composer.l()
            val node = o0.a_2.c(composer, cardMod)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            val setPolicy = O0.f.e
            Z.h.z(composer, outerPolicy, setPolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, locals, setLocals)
            val setKeyHash = O0.f.f
            Z.h.r(composer, key, setKeyHash)
            val applyNode = O0.f.g
            Z.h.v(composer, applyNode)
            val setModifier = O0.f.c
            Z.h.z(composer, node, setModifier)
            val center = o0.c_2.s
            val fillHeight = U_2.b
            val fillWidth = U_2.a
            val filled = fillHeight.c(fillWidth)
            // elevation's 8f is reused as the decoration row's padding, the content column's
            // spacing and the badge's corner value.
            val elevation = 8f
            val corner = 12f
            val framed = s0.g_2.a(w.g(s0.g_2.g(filled, elevation, F.e_2.a(corner)), w.a(1.6f, accent), F.e_2.a(corner)),
                F.e_2.a(corner))
            val surface = L4_2.a(2131099752, composer)
            val rectangle = v0.z_2.b
            // w.f is applied twice. The surface color comes first, then accent at 0.1f on top of
            // it.
            val surfaceMod = w.f(w.f(framed, surface, rectangle), s_2.b(0.1f, accent), rectangle)
            composer.W(-1275987662)
            // (dirty and 0x70) == 32 tests slot 1, where clickLifetime sits.
            val clickChanged = (dirty and 0x70) == 32
            var click = composer.L()
            if (clickChanged || click === Z.m_2.a) {
                click = { clickLifetime() }
                composer.g0(click)
            }
            val onClick = click as () -> Unit
            composer.p(false)
            val clickable = w.j(surfaceMod, false, null, onClick, 15)
            val clickPolicy = z.m_2.d(center, false)
            val key2 = composer.T.hashCode()
            val locals2 = composer.l()
            val node2 = o0.a_2.c(composer, clickable)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, clickPolicy, setPolicy)
            Z.h.z(composer, locals2, setLocals)
            Y_2.r(key2, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node2, setModifier)
            val decorRowMod = z.c_2.l(base, elevation, 0.0f, 2)
            val horizontal = z.i_2.a
            val top = o0.c_2.x
            val decorPolicy = P_2.a(horizontal, top, composer, 0)
            val key3 = composer.T.hashCode()
            val locals3 = composer.l()
            val node3 = o0.a_2.c(composer, decorRowMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, decorPolicy, setPolicy)
            Z.h.z(composer, locals3, setLocals)
            Y_2.r(key3, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node3, setModifier)
            z.c_2.b(composer, z.S.a())
            val decorPainter = M4_2.c(2131230847, composer, 0)
            val decorMod = U_2.e(base, 80f)
            val decorTint = s_2.b(0.05f, L4_2.a(2131099847, composer))
            w.c(decorPainter, null, decorMod, null, null, 0.0f, v0.l_2(5, decorTint), composer, 440, 56)
            composer.p(true)
            val spaced = z.i_2.g(elevation)
            val contentMod = z.c_2.l(fillWidth, 16f, 0.0f, 2)
            val startAlign = o0.c_2.z
            val contentPolicy = z.r_2.a(spaced, startAlign, composer, 6)
            val key4 = composer.T.hashCode()
            val locals4 = composer.l()
            val node4 = o0.a_2.c(composer, contentMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, contentPolicy, setPolicy)
            Z.h.z(composer, locals4, setLocals)
            Y_2.r(key4, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node4, setModifier)
            val titlePolicy = z.r_2.a(z.i_2.g(2f), startAlign, composer, 6)
            val key5 = composer.T.hashCode()
            val locals5 = composer.l()
            val node5 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, titlePolicy, setPolicy)
            Z.h.z(composer, locals5, setLocals)
            Y_2.r(key5, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node5, setModifier)
            val title = N4_2.a(2131689702, composer)
            val boldWeight = d1.k_2.v
            val titleSize = Q3_2.b(22)
            m0_2.b(title, null, L4_2.a(2131099847, composer), titleSize, boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            val subtitle = N4_2.a(2131689701, composer)
            val regularWeight = d1.k_2.s
            val subtitleSize = Q3_2.b(12)
            m0_2.b(subtitle, null, s_2.b(0.6f, L4_2.a(2131099847, composer)), subtitleSize, regularWeight, 0L, null, null,
                Q3_2.b(14), 0, false, 0, 0, null, composer, 1597440, 48, 260010)
            composer.p(true)
            // The price passes through k7.l_2.m with "," and ".", as the other cards do for their
            // main price, and is drawn at size 20 in the accent color.
            m0_2.b(k7.l_2.m(price, ",", "."), null, accent, Q3_2.b(20), boldWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            composer.p(true)
            composer.p(true)
            val badgeColumnPolicy = z.r_2.a(z.i_2.b, startAlign, composer, 0)
            val key6 = composer.T.hashCode()
            val locals6 = composer.l()
            val node6 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgeColumnPolicy, setPolicy)
            Z.h.z(composer, locals6, setLocals)
            Y_2.r(key6, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node6, setModifier)
            val badgeRowPolicy = P_2.a(horizontal, top, composer, 0)
            val key7 = composer.T.hashCode()
            val locals7 = composer.l()
            val node7 = o0.a_2.c(composer, base)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgeRowPolicy, setPolicy)
            Z.h.z(composer, locals7, setLocals)
            Y_2.r(key7, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node7, setModifier)
            z.c_2.b(composer, z.S.a())
            val noRadius = 0f
            val badgeMod = z.c_2.k(w.f(s0.g_2.a(base, F.e_2.b(noRadius, elevation, noRadius, elevation)), accent,
                rectangle), 14f, 4f)
            val badgePolicy = z.m_2.d(center, false)
            val key8 = composer.T.hashCode()
            val locals8 = composer.l()
            val node8 = o0.a_2.c(composer, badgeMod)
            composer.Z()
            if (composer.S) composer.k(nodeFactory) else composer.j0()
            Z.h.z(composer, badgePolicy, setPolicy)
            Z.h.z(composer, locals8, setLocals)
            Y_2.r(key8, composer, setKeyHash, composer, applyNode)
            Z.h.z(composer, node8, setModifier)
            val badgeText = N4_2.a(2131689807, composer).uppercase()
            val badgeTextColor = L4_2.a(2131099676, composer)
            val badgeWeight = d1.k_2.t
            m0_2.b(badgeText, null, badgeTextColor, Q3_2.b(11), badgeWeight, 0L, null, null, Q3_2.b(16), 0, false, 0, 0,
                null, composer, 1597440, 48, 260010)
            composer.p(true)
            composer.p(true)
            // After the badge row closes, z.c_2.b with U_2.b is added to the badge column, and the
            // last two p(true) close that column and the outer box.
            z.c_2.b(composer, fillHeight)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { scopeComposer, _ -> LifetimePlanCard(price, clickLifetime, scopeComposer as r_2, changed or 1) }
        }
    }
}
