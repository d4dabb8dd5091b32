/*
 * Builds a paywall screen with an animated two-colour gradient background, and also provides a set
 * of small interface callbacks. Each instance is labelled by an integer kind, and the kind chooses
 * which flag b() returns. The companion holds shared instances and two static helpers: one creates
 * a view-model provider and the other resolves a typeface, which d() and g() both call.
 * paywallContent opens nested nodes through the composer, calls animatedBackground, hands plan
 * prices and click handlers to PaywallScreen(8).planOptions, and then draws an icon. j() turns
 * profile-installer result codes into log lines.
 */
package app.billing.ui2

import F3.L4_2
import F3.M4_2
import F3.N4_2
import L3.B_2
import L3.E_2
import L3.v_2
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The kind property is read only by b(); kinds 0 to 3 each have their own branch there, and every
 * other value falls through to the else branch.
 */
class ProfileUiHelper(@JvmField val kind: Int) :
    v_2,
    Z3.e_2,
    d3.b_2,
    d1.p_2,
    g2.c_2,
    k3.a_2,
    r.m0_2,
    M5.g_2 {

    /**
     * Instances built from an X6.k_2 always get kind 7, so b() takes its else branch for them.
     */
    constructor(source: X6.k_2) : this(7) {
        X6.k_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0F, 2)
    }

    /**
     * The view argument is not kept, and kind 17 also takes the else branch of b().
     */
    constructor(view: RecyclerView) : this(17)

    companion object {
        @JvmField
        var cachedInstance: ProfileUiHelper? = null

        @JvmField
        var fallbackInstance: ProfileUiHelper? = null

        // The shared instances use kinds 0 to 4 and 10, which covers all five branches of b();
        // kinds 4 and 10 both reach the else branch.
        @JvmField
        val firstFlag = ProfileUiHelper(0)

        @JvmField
        val secondFlag = ProfileUiHelper(1)

        @JvmField
        val thirdFlag = ProfileUiHelper(2)

        @JvmField
        val fourthFlag = ProfileUiHelper(3)

        @JvmField
        val fifthFlag = ProfileUiHelper(4)

        @JvmField
        val variantTen = ProfileUiHelper(10)

        @JvmStatic
        fun createViewModelProvider(
            owner: androidx.lifecycle.e0_2,
            factory: androidx.lifecycle.S?,
            mask: Int
        ): androidx.lifecycle.c0_2 {
            var providerFactory: androidx.lifecycle.a0_2? = factory
            // Bit 2 means the caller left the factory at its default
            if ((mask and 2) != 0) {
                providerFactory = if (owner is androidx.lifecycle.k_2) owner.c() else Y1.b_2.a
            }

            val extras: X1.b_2 = if (owner is androidx.lifecycle.k_2) {
                owner.d()
            } else {
                X1.a_2.b
            }

            // When bit 2 of mask is clear and factory is null, the !! throws a
            // NullPointerException. For example, mask 0 with a null factory fails here, while mask
            // 2 replaces the factory first.
            return androidx.lifecycle.c0_2(owner.e(), providerFactory!!, extras)
        }

        @JvmStatic
        fun buildTypeface(familyName: String?, weight: d1.k_2, style: Int): Typeface {
            // Typeface.DEFAULT is returned directly only when all three conditions hold: style is
            // 0, the weight is d1.k_2.s, and the family is null or empty. Any other combination
            // goes through R.t_2.c, which gets weight.o and a flag that is true only when style is
            // 1.
            if (style == 0 && weight == d1.k_2.s && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // An empty but non-null name reaches Typeface.create, and only a null name selects
            // DEFAULT. Style 0 passed to Typeface.create is the normal style, because the italic
            // choice is passed separately to R.t_2.c.
            val typeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
            return R.t_2.c(typeface, weight.o, style == 1)
        }
    }

    // Snaps from the initial to the target value once the (zero) delay has passed
    override fun B(playTimeNanos: Long, initialValue: r.r_2, targetValue: r.r_2, initialVelocity: r.r_2): r.r_2 {
        // Because the threshold is 0, a play time of -1 returns initialValue, while 0 and any
        // later time return targetValue with no in-between values.
        if (playTimeNanos < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    /**
     * The velocity stays at its starting value for every play time.
     */
    override fun D(playTimeNanos: Long, initialValue: r.r_2, targetValue: r.r_2, initialVelocity: r.r_2): r.r_2 {
        return initialVelocity
    }

    override fun H() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * This method and w() both return a constant 0.
     */
    override fun M(): Int {
        return 0
    }

    /**
     * Each branch returns the last expression cast to Boolean, and the cast throws
     * ClassCastException if that value is not a Boolean.
     */
    override fun b(): Any {
        return when (kind) {
            0 -> {
                E_2.a
                g4_2.p.o.o
                i4_2.a.b() as Boolean
            }
            1 -> {
                E_2.a
                O3_2.p.get()
                Q3_2.h.b() as Boolean
            }
            2 -> {
                E_2.a
                k3_2.p.o.o
                m3_2.b.b() as Boolean
            }
            3 -> {
                E_2.a
                U3_2.p.o.o
                W3_2.a.b() as Boolean
            }
            else -> {
                F3_2.p.o.o
                H3_2.a.b() as Boolean
            }
        }
    }

    /**
     * Passing a null family means a style 0 call with weight d1.k_2.s returns Typeface.DEFAULT
     * without calling R.t_2.c.
     */
    override fun d(weight: d1.k_2, style: Int): Typeface = buildTypeface(null, weight, style)

    /**
     * The value is in milliseconds since boot and includes time spent in deep sleep, so it does
     * not jump when the wall clock is changed.
     */
    override fun e(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun f(container: A6.f): Any {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    /**
     * The family argument is ignored. Since the name passed on is never empty, the DEFAULT
     * shortcut in buildTypeface cannot apply.
     */
    override fun g(
        family: d1.m_2,
        weight: d1.k_2,
        style: Int
    ): Typeface {
        return buildTypeface("sans-serif", weight, style)
    }

    /**
     * A new single-thread executor is created on every call, and each result gets its own
     * executor.
     */
    override fun get(): Any {
        return A1.n_2(Executors.newSingleThreadExecutor(), 3)
    }

    // Fills the screen with a gradient whose colours swing back and forth between the two given colours
    fun animatedBackground(startColor: Long, endColor: Long, composer: Z.r_2, changed: Int) {
        composer.X(1273589281)
        // Bits 1 and 2 record the composer.e(startColor) result, as 4 when it is true and 2 when
        // it is false, unless the caller already set bits 1 or 2 in changed. Bits 4 and 5 record
        // endColor in the same way, as 32 or 16.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.e(startColor)) 4 else 2)
        } else {
            changed
        }
        val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composer.e(endColor)) 32 else 16) else dirty
        // With changed 0 and both checks false, fullDirty is 2 or 16, which is 18; 18 and 0x13
        // gives 18, so composer.R() runs if composer.A() is true. If startColor's check is true,
        // fullDirty is 20 and 20 and 0x13 gives 16, so the body runs.
        if ((fullDirty and 0x13) == 18 && composer.A()) {
            composer.R()
        } else {
            // Each object is stored with g0 only when the slot read back equals Z.m_2.a. These
            // slot reads happen in a fixed order on every pass, and the casts below depend on that
            // order staying the same.
            var transitionSlot = composer.L()
            val empty = Z.m_2.a
            if (transitionSlot === empty) {
                transitionSlot = r.G_2()
                composer.g0(transitionSlot)
            }
            val transition = transitionSlot as r.G_2
            transition.a(0, composer)
            val easing = r.x_2.b
            val tween = r.h0_2(2500, easing)
            val repeatMode = r.O_2.Reverse
            val spec = r.C_2(tween, repeatMode, 0)
            val initialValue = 0.0F
            val targetValue = 1.0F
            var animationSlot = composer.L()
            if (animationSlot === empty) {
                animationSlot = r.D_2(transition, initialValue, targetValue, spec)
                composer.g0(animationSlot)
            }
            val animation = animationSlot as r.D_2
            val specChanged = composer.h(spec)
            var updateSlot = composer.L()
            // The update object is rebuilt whenever composer.h(spec) is true, even when a stored
            // one exists. The effect object below follows the same rule, using the transition
            // instead.
            if (specChanged || updateSlot === empty) {
                updateSlot = r.H_2(initialValue, animation, targetValue, spec)
                composer.g0(updateSlot)
            }
            @Suppress("UNCHECKED_CAST")
            Z.h.g(updateSlot as () -> Unit, composer)
            val transitionChanged = composer.h(transition)
            var effectSlot = composer.L()
            if (transitionChanged || effectSlot === empty) {
                effectSlot = C.m_2(19, transition, animation)
                composer.g0(effectSlot)
            }
            @Suppress("UNCHECKED_CAST")
            Z.h.d(animation, effectSlot as (Any?) -> Any?, composer)

            // Colour moving from the start colour towards the end colour
            val startRed = v0.s_2.h(startColor)
            val one = 1f
            // Each channel is a linear mix, p times end plus (1 - p) times start. For example,
            // with p at 0.25, a start red of 1.0 and an end red of 0.0, red is 0.75.
            val redFrom = (one - (animation.q.value as Number).toFloat()) * startRed
            val endRed = v0.s_2.h(endColor)
            val red = (animation.q.value as Number).toFloat() * endRed + redFrom
            val startGreen = v0.s_2.g(startColor)
            val progress = animation.q
            val greenFrom = (one - (progress.value as Number).toFloat()) * startGreen
            val endGreen = v0.s_2.g(endColor)
            val green = (progress.value as Number).toFloat() * endGreen + greenFrom
            val startBlue = v0.s_2.e(startColor)
            val blueFrom = (one - (progress.value as Number).toFloat()) * startBlue
            val endBlue = v0.s_2.e(endColor)
            val blue = (progress.value as Number).toFloat() * endBlue + blueFrom
            val colorSpace = w0.e_2.e
            val firstColor = v0.z_2.b(red, green, blue, 1.0F, colorSpace)

            // Colour moving the opposite way, from the end colour towards the start colour
            val reverseStartRed = v0.s_2.h(endColor)
            // The ends are swapped here, so at p 0.25 the same channels give 0.25. The two colours
            // meet at p 0.5 and mirror each other at every other p.
            val reverseRedFrom = (one - (progress.value as Number).toFloat()) * reverseStartRed
            val reverseEndRed = v0.s_2.h(startColor)
            val reverseRed = (progress.value as Number).toFloat() * reverseEndRed + reverseRedFrom
            val reverseStartGreen = v0.s_2.g(endColor)
            val reverseGreenFrom = (one - (progress.value as Number).toFloat()) * reverseStartGreen
            val reverseEndGreen = v0.s_2.g(startColor)
            val reverseGreen = (progress.value as Number).toFloat() * reverseEndGreen + reverseGreenFrom
            val reverseStartBlue = v0.s_2.e(endColor)
            val reverseBlueFrom = (one - (progress.value as Number).toFloat()) * reverseStartBlue
            val reverseEndBlue = v0.s_2.e(startColor)
            val secondColor = v0.z_2.b(
                reverseRed,
                reverseGreen,
                (progress.value as Number).toFloat() * reverseEndBlue + reverseBlueFrom,
                1.0F,
                colorSpace
            )

            val alignment = o0.c_2.v
            val fillMaxSize = z.U_2.a
            val boxModifier = t.w.f(fillMaxSize, v0.s_2.g, v0.z_2.b)
            val measurePolicy = z.m_2.d(alignment, false)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o0.a_2.c(composer, boxModifier)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Z.h.z(composer, measurePolicy, O0.f.e)
            Z.h.z(composer, localMap, O0.f.d)
            Z.h.r(composer, compositeHash, O0.f.f)
            Z.h.v(composer, O0.f.g)
            Z.h.z(composer, materialized, O0.f.c)
            // The gradient box and the fade box below both use a size of 450. The fade box is also
            // given 200 as the second argument of z.c_2.m.
            val size = 450f
            val gradientModifier = z.U_2.b(fillMaxSize, size)
            val gradientColors = listOf(v0.s_2(firstColor), v0.s_2(secondColor))
            z.m_2.a(t.w.e(gradientModifier, v0.D_2(gradientColors, 0L, 9187343241974906880L), null, 6), composer, 0)
            val fadeModifier = z.c_2.m(z.U_2.b(fillMaxSize, size), 0.0F, 200f, 0.0F, 0.0F, 13)
            val baseColor = v0.s_2.h
            // The same resource colour is read twice, once passed through v0.s_2.b with 0.5 and
            // once unchanged, so the fade list holds three stops.
            val halfAccent = v0.s_2.b(0.5F, L4_2.a(2131099752, composer))
            val accent = L4_2.a(2131099752, composer)
            val fadeColors = listOf(v0.s_2(baseColor), v0.s_2(halfAccent), v0.s_2(accent))
            z.m_2.a(t.w.e(fadeModifier, B_2.l(14, fadeColors), null, 6), composer, 0)
            composer.p(true)
        }
        // The restart lambda ORs 1 into changed. Bit 0 is inside the 0x13 mask but clear in 18, so
        // the skip test fails and the body always runs on that pass.
        val scope = composer.r()
        if (scope != null) {
            // Runs this function again when the scope is recomposed
            scope.d = { restartComposer, _ ->
                animatedBackground(startColor, endColor, restartComposer as Z.r_2, changed or 1)
            }
        }
    }

    /**
     * The prices may be null and are passed on unchanged to planOptions. Each argument's composer
     * check adds its own bit pair to dirty or dirty1.
     */
    fun paywallContent(
        startColor: Long,
        endColor: Long,
        price1Month: String?,
        price6Month: String?,
        price12Month: String?,
        click1Month: () -> Unit,
        click6Month: () -> Unit,
        click12Month: () -> Unit,
        composer: Z.r_2,
        changed: Int
    ) {
        composer.X(1424358819)
        // The bit pairs are 1–2 for the icon resource, 4–5 for startColor and 7–8 for endColor.
        // After that come 19–20 for price1Month, 22–23 for price6Month, 25–26 for price12Month and
        // 28–29 for click1Month.
        val firstDirty = changed or (if (composer.d(2131230839)) 4 else 2) or (if (composer.e(startColor)) 32 else 16)
        val dirty = firstDirty or (if (composer.e(endColor)) 256 else 128) or
            (if (composer.f(price1Month)) 1048576 else 524288) or
            (if (composer.f(price6Month)) 8388608 else 4194304) or
            (if (composer.f(price12Month)) 67108864 else 33554432) or
            (if (composer.h(click1Month)) 536870912 else 268435456)
        // Within dirty1, bits 1–2 belong to click6Month, bits 4–5 to click12Month and bits 7–8 to
        // this instance.
        val clickDirty = (if (composer.h(click6Month)) 4 else 2) or (if (composer.h(click12Month)) 32 else 16)
        val dirty1 = (if (composer.f(this)) 256 else 128) or clickDirty
        // Skipping requires every check to have taken its false branch and bit 0 to be clear. Bits
        // 10, 13 and 16 are also inside the mask and set in 306783378, and only changed can supply
        // them. For dirty1, 0x93 against 146 requires bits 1, 4 and 7 to be set.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.A()) {
            composer.R()
        } else {
            val rootAlignment = o0.c_2.q
            val emptyModifier = o0.m_2.a
            val rootPolicy = z.m_2.d(rootAlignment, false)
            val rootHash = composer.T.hashCode()
            val rootLocals = composer.l()
            val rootModifier = o0.a_2.c(composer, emptyModifier)
            val nodeFactory = O0.f.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = O0.f.e
            Z.h.z(composer, rootPolicy, setMeasurePolicy)
            val setLocals = O0.f.d
            Z.h.z(composer, rootLocals, setLocals)
            val boxedRootHash: Int? = rootHash
            val setCompositeHash = O0.f.f
            Z.h.r(composer, boxedRootHash, setCompositeHash)
            val hashCheck = O0.f.g
            Z.h.v(composer, hashCheck)
            val setModifier = O0.f.c
            Z.h.z(composer, rootModifier, setModifier)

            val backgroundPolicy = z.m_2.d(o0.c_2.v, false)
            val backgroundHash = composer.T.hashCode()
            val backgroundLocals = composer.l()
            val backgroundModifier = o0.a_2.c(composer, emptyModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Z.h.z(composer, backgroundPolicy, setMeasurePolicy)
            Z.h.z(composer, backgroundLocals, setLocals)
            com.google.android.gms.internal.play_billing.Y_2.r(backgroundHash, composer, setCompositeHash, composer, hashCheck)
            Z.h.z(composer, backgroundModifier, setModifier)
            // Shifting right by three moves startColor's bits 4–5 to 1–2 and endColor's bits 7–8
            // to 4–5. Those are the positions animatedBackground reads with its 6 and 0x30 masks.
            val shifted = dirty shr 3
            val startColorDirty = shifted and 0xe
            // The dirty1 and 0x380 part carries bits 7–9 of dirty1, which hold the result of the
            // composer.f(this) check.
            animatedBackground(startColor, endColor, composer, (shifted and 0x7e) or (dirty1 and 0x380))

            val columnAlignment = o0.c_2.A
            val arrangement = z.i_2.b
            val columnPolicy = z.r_2.a(arrangement, columnAlignment, composer, 48)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = o0.a_2.c(composer, emptyModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Z.h.z(composer, columnPolicy, setMeasurePolicy)
            Z.h.z(composer, columnLocals, setLocals)
            com.google.android.gms.internal.play_billing.Y_2.r(columnHash, composer, setCompositeHash, composer, hashCheck)
            Z.h.z(composer, columnModifier, setModifier)

            val headerPadding = z.c_2.m(emptyModifier, 0.0F, 0.0F, 0.0F, 48f, 7)
            val headerPolicy = z.r_2.a(arrangement, o0.c_2.B, composer, 48)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerModifier = o0.a_2.c(composer, headerPadding)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Z.h.z(composer, headerPolicy, setMeasurePolicy)
            Z.h.z(composer, headerLocals, setLocals)
            com.google.android.gms.internal.play_billing.Y_2.r(headerHash, composer, setCompositeHash, composer, hashCheck)
            Z.h.z(composer, headerModifier, setModifier)
            t.w.c(
                M4_2.c(2131230892, composer, 0), null,
                z.c_2.m(z.U_2.h(emptyModifier, 210f), 0.0F, 4f, 0.0F, 0.0F, 13), null, null, 0.0F,
                null, composer, 440, 120
            )
            val titleModifier = z.c_2.h(z.c_2.m(emptyModifier, 0.0F, 0.0F, 8f, 0.0F, 11), 0.0F, -10f, 1)
            val title = N4_2.a(2131689504, composer)
            val fontWeight = d1.k_2.s
            V.m0_2.b(
                title, titleModifier, L4_2.a(2131099676, composer), F3.Q3_2.b(10), fontWeight, 0L, null, null,
                F3.Q3_2.b(10), 0, false, 1, 0, null, composer, 1597488, 24624, 243624
            )
            composer.p(true)
            // The flags are moved so each value lines up with its argument: price bits from 19, 22
            // and 25 move to 16, 19 and 22, and click1Month moves from 28 to 25. click6Month moves
            // from bits 1–3 to 28–30, and the last argument moves click12Month from bits 4–6 to
            // 1–3.
            PaywallScreen(8)
                .planOptions(
                    startColor, startColor, price1Month, price6Month, price12Month,
                    click1Month, click6Month, click12Month, composer,
                    startColorDirty or (dirty and 0x70) or 0x6d80 or (shifted and 0x70000) or
                        (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or
                        ((dirty1 shl 27) and 0x70000000),
                    (dirty1 shr 3) and 0xe
                )
            // Together with the call before planOptions and the one after the icon, four
            // composer.p(true) calls follow the four composer.Z() openings of the root,
            // background, column and header, in reverse order.
            composer.p(true)
            composer.p(true)

            // The icon reuses bits 1–3 of dirty, which hold the result of composer.d for the same
            // resource id. It is drawn after two offsets of -30 and 30.
            val iconPainter = M4_2.c(2131230839, composer, dirty and 0xe)
            val tint = v0.s_2.b(0.2F, L4_2.a(2131099676, composer))
            val colorFilter = v0.l_2(5, tint)
            val iconModifier = z.U_2.e(emptyModifier, 180f)
            val offset = 30f
            t.w.c(
                iconPainter, null, z.c_2.h(z.c_2.h(iconModifier, 0.0F, -offset, 1), offset, 0.0F, 2),
                null, null, 0.0F, colorFilter, composer, 440, 56
            )
            composer.p(true)
        }
        // As in animatedBackground, ORing 1 into changed sets bit 0. That bit lies inside the
        // 0x12492493 mask, so the restarted call never skips.
        val scope = composer.r()
        if (scope != null) {
            // Runs this function again when the scope is recomposed
            scope.d = { restartComposer, _ ->
                paywallContent(
                    startColor, endColor, price1Month, price6Month, price12Month,
                    click1Month, click6Month, click12Month, restartComposer as Z.r_2, changed or 1
                )
            }
        }
    }

    /**
     * A throwable that is not null and not a Throwable makes the cast below throw
     * ClassCastException, but only for codes 6, 7 and 8.
     */
    override fun j(
        code: Int,
        throwable: Serializable?
    ) {
        val str = when (code) {
            2 -> "RESULT_ALREADY_INSTALLED"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            1 -> "RESULT_INSTALL_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged at error level with the throwable. Every other code is
        // logged at debug level, and codes that are not listed, such as 0 or 9, log an empty
        // message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, throwable as Throwable?)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // PackageManager throws NameNotFoundException when the package is not installed. The
        // signatures array may be null, so callers must check it before use.
        val packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    override fun w(): Int {
        return 0
    }
}
