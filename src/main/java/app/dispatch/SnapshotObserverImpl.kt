/*
 * A single Function1 whose invoke picks its body by caseId, so one class serves as many unrelated
 * callbacks. The captured value is cast to whatever that branch needs, and input is the argument
 * the caller passes. Branches cover drag-delta accounting with a pending remainder, "name: value"
 * labels, list-content registration, a clamped value update, toString helpers that guard against
 * self-reference, drawable painting, pointer handling, an SI prefix table, handling a scanned QR
 * value, and cancellation on engine completion. Any state carried between calls lives in the
 * captured object, such as the pending scroll in branches 1 and 4, not in this class. A caseId
 * paired with the wrong captured or input type fails with ClassCastException at the cast.
 */
package app.dispatch

import B.D_2
import B.E_2
import B.j_2
import B.r_2
import B.v_2
import D.J_2
import D.N_2
import D.l0_2
import F3.c6_2
import G.A0_2
import G.q0_2
import M0.d0_2
import M0.e0_2
import O0.D0_2
import O0.E0_2
import P0.Q_2
import R.K_2
import R.L_2
import R.M_2
import R.i0_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import august.fizika.data.qr.QrCodeModelInfo
import august.fizika.data.qr.QrCodePostModel
import august.fizika.ui.fragment.tables.PristavkiSi.SiTablesActivity
import august.fizika.ui.qrActivity.QrActivity
import com.google.android.gms.internal.measurement.G1_2
import headers.HeaderLambda
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.launch
import listitems.IndexedLambda
import n7.u0_2
import okhttp3.ResponseBody
import prefixes.SiPrefix
import qrservice.QrService
import rows.RowLambda
import screens.ListScreen
import screens.ScreenItemLambda

/**
 * Single function object whose body is chosen by [caseId]; [captured] is the value that body works on.
 */
class SnapshotObserverImpl(val captured: Any?, val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Wraps another instance as captured with case 18 and discards the q0_2 argument. The
     * resulting function sends each matching node's C to the parent's invoke.
     */
    constructor(parent: SnapshotObserverImpl, ignored: q0_2) : this(parent, 18)

    /**
     * Returns the chosen branch's value, and branches that only have side effects return Unit. The
     * result and handled locals are scratch values used by the drag branches and by branch 24.
     */
    override fun invoke(input: Any?): Any? {
        var result = 0f
        var handled = false

        return when (caseId) {
            0 -> {
                val index = input as Int
                val node = captured as r_2
                // Returns whatever V0 returns for the index, with the node's own r as the second
                // argument.
                node.V0(index, node.r)
            }
            1 -> {
                // The input is negated here and negated again on return, so the caller gets the
                // consumed amount in its own sign. For example, input 2.0 becomes -2.0 inside the
                // branch.
                var deltaY = -(input as Float)
                val state = captured as D_2
                // A negative delta proceeds only when c() is true and a positive one only when a()
                // is true, while zero always proceeds. If the check fails, result stays 0 and -0f
                // is returned, meaning nothing was consumed.
                if ((!(deltaY < 0f) || state.c()) && (!(deltaY > 0f) || state.a())) {
                    // On entry the pending amount is expected to lie within ±0.5. Otherwise the
                    // message is passed to c, and the branch goes on either way.
                    if (!(abs(state.h_2) <= 0.5f)) {
                        y.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true

                    // Example: pending 0.3 plus deltaY -2.0 gives -1.7, which passes the 0.5
                    // threshold and rounds to -2.
                    state.h_2 += deltaY
                    if (abs(state.h_2) > 0.5f) {
                        val pendingScroll = state.h_2
                        // Math.round rounds halves upward, so -1.5 becomes -1 and 1.5 becomes 2.
                        val roundedDelta = Math.round(pendingScroll)
                        // A shifted row is requested from the current value. If a secondary c
                        // exists it must accept the same shift, otherwise the row is dropped, so
                        // both move together or neither does.
                        var row: v_2? = (state.f.value as v_2).f(roundedDelta, !state.b)
                        if (row != null) {
                            val current = state.c
                            if (current != null) {
                                val nextRow = current.f(roundedDelta, true)
                                if (nextRow != null) {
                                    state.c = nextRow
                                } else {
                                    row = null
                                }
                            }
                        }

                        if (row != null) {
                            // h receives pendingScroll minus the current h_2, which is how much
                            // h_2 changed after it was read. That amount is zero if nothing above
                            // altered it.
                            state.f(row, state.b, true)
                            state.v.value = Unit
                            state.h(pendingScroll - state.h_2, row)
                        } else {
                            // When no row is available, k (if set) gets k(), and h is given g() as
                            // the target instead.
                            state.k?.k()
                            state.h(pendingScroll - state.h_2, state.g())
                        }
                    }

                    // whatever is still pending is handed back as unconsumed
                    if (!(abs(state.h_2) <= 0.5f)) {
                        // Example: if h_2 still holds -0.7 while deltaY is -2.0, deltaY becomes
                        // -1.3 and 1.3 is returned as the consumed amount.
                        deltaY -= state.h_2
                        state.h_2 = 0f
                    }
                    result = deltaY
                }
                -result
            }
            2 -> {
                val index = input as Int
                val scope = captured as B7.d_2
                // Builds "name: value" from the parallel arrays d and e at the same index. An
                // index outside either array throws.
                scope.d[index] + ": " + scope.e[index].d()
            }
            3 -> {
                val index = input as Int
                val array = captured as C.w
                // Returns the element from c for the given index unchanged.
                array.c(index)
            }
            4 -> {
                // Mirrors branch 1 on a C.A_2 with g as the pending field. It differs in that it
                // sets no d flag, rounds through W5.a_2.d instead of Math.round, and signals
                // through r rather than v.
                var offset = -(input as Float)
                val listState = captured as C.A_2
                if ((!(offset < 0f) || listState.c()) && (!(offset > 0f) || listState.a())) {
                    if (!(abs(listState.g) <= 0.5f)) {
                        y.a_2.c("entered drag with non-zero pending scroll")
                    }
                    listState.g += offset
                    if (abs(listState.g) > 0.5f) {
                        val pendingScroll = listState.g
                        val pendingScrollRounded = W5.a_2.d(pendingScroll)
                        var dragScrollTargetPosition: C.p_2? =
                            (listState.e.value as C.p_2).f(pendingScrollRounded, !listState.b)
                        if (dragScrollTargetPosition != null) {
                            val current = listState.c
                            if (current != null) {
                                val dragScrollMultiplier = current.f(pendingScrollRounded, true)
                                if (dragScrollMultiplier != null) {
                                    listState.c = dragScrollMultiplier
                                } else {
                                    dragScrollTargetPosition = null
                                }
                            }
                        }
                        if (dragScrollTargetPosition != null) {
                            listState.f(dragScrollTargetPosition, listState.b, true)
                            listState.r.value = Unit
                            listState.h(pendingScroll - listState.g, dragScrollTargetPosition)
                        } else {
                            listState.j?.k()
                            listState.h(pendingScroll - listState.g, listState.g())
                        }
                    }
                    if (!(abs(listState.g) <= 0.5f)) {
                        offset -= listState.g
                        listState.g = 0f
                    }
                    result = offset
                }
                -result
            }

            5 -> {
                val scope = input as j_2
                val array = captured as ListScreen

                // Four items are registered on the same scope, each under its own integer key and
                // each wrapping a ScreenItemLambda over the same ListScreen, with selectors 0 to
                // 3.
                j_2.p(scope, h0.q_2(1753332351, ScreenItemLambda(array, 0), true))
                j_2.p(scope, h0.q_2(-1793202392, ScreenItemLambda(array, 1), true))
                j_2.p(scope, h0.q_2(230297159, ScreenItemLambda(array, 2), true))
                j_2.p(scope, h0.q_2(-2041170586, ScreenItemLambda(array, 3), true))
                Unit
            }

            6 -> {
                val index = input as Int
                val collection = captured as C7.i_2
                // Same label format as branch 2, but the value comes from g(index) rather than
                // from an array.
                collection.e[index] + ": " + collection.g(index).d()
            }
            7 -> {
                val scrollableLink = input as Z.G_2
                val drawScreenOfComponent = captured as D.y_2
                // The input is only cast as a type check. Branches 7, 8 and 19 differ only in the
                // captured type and in the constant (0, 2 or 5) passed to D.x_2.
                D.x_2(drawScreenOfComponent, 0)
            }
            8 -> {
                val scrollableLink = input as Z.G_2
                val drawScreenOfComponent = captured as J_2
                D.x_2(drawScreenOfComponent, 2)
            }
            9 -> {
                // Returns true when captured is null or when b returns anything but false. A null
                // captured value therefore accepts every input.
                val addedToStartOffset = input
                val adjustedPositionAtEndOfDrawObject = captured as l0.g_2?
                adjustedPositionAtEndOfDrawObject?.b(addedToStartOffset) != false
            }
            10 -> {
                val node = input as E0_2
                val prefetchState = (node as l0_2).C
                // The list lives in the o field so that matches from successive calls collect in
                // one place.
                val lastNest = captured as kotlin.jvm.internal.z_2
                @Suppress("UNCHECKED_CAST")
                var collection = lastNest.o as MutableList<N_2>?
                if (collection != null) {
                    collection.add(prefetchState)
                } else {
                    collection = mutableListOf(prefetchState)
                }
                // Writing o back is needed for the first match, where the list is freshly created.
                // Returning SkipSubtreeAndContinueTraversal keeps descendants of a matched node
                // from being visited.
                lastNest.o = collection
                D0_2.SkipSubtreeAndContinueTraversal
            }
            11 -> {
                val keys = input as W0.w
                val key = G.M_2.Cursor
                val method = captured as R.n_2
                // Stores under key M_2.c an L_2 built from Cursor, the captured object's a() and
                // Middle.
                keys.c(M_2.c, L_2(key, method.a(), K_2.Middle, true))
                Unit
            }
            12 -> {
                // Example with a=3 and b=10: delta 9 yields 12, which is over 10, so 7 is applied
                // and a becomes 10. Delta -5 yields -2, so -3 is applied and a becomes 0. The
                // return value is the delta actually applied.
                val delta = input as Float
                val pressed = captured as A0_2
                val newValue = pressed.a.e() + delta
                // clamp so that the new value stays within 0..b
                (if (newValue > pressed.b.e()) {
                    pressed.b.e() - pressed.a.e()
                } else if (newValue < 0f) {
                    -pressed.a.e()
                } else {
                    delta
                }).also { pressed.a.f(pressed.a.e() + it) }
            }
            // Printing the collection itself in place of the marker would call its own toString
            // again and recurse without end.
            13 -> if (input === captured as J5.a_2) "(this Collection)" else input.toString()
            14 -> {
                val entry = input as Map.Entry<*, *>
                val option = captured as J5.e_2
                val first = entry.key.let { if (it === option) "(this Map)" else it.toString() }
                val second = entry.value.let { if (it === option) "(this Map)" else it.toString() }
                // The builder is pre-sized from the two strings' lengths plus a small margin
                // before the key, '=' and the value are appended.
                buildString(capacity = 2 + first.length + second.length) {
                    append(first)
                    append('=')
                    append(second)
                }
            }
            15 -> {
                val dispatch = input as x0.e_2
                val canvas = dispatch.H().C()
                // size is packed as two float bit patterns: width in the high, height in the low 32 bits
                val width = Float.fromBits((dispatch.c() shr 32).toInt()).toInt()
                val height = Float.fromBits((dispatch.c() and 0xffffffffL).toInt()).toInt()
                val drawable = captured as Drawable
                // Bounds are reset on every call, so the drawable is painted at the current size
                // before drawing onto the wrapped canvas.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(v0.c_2.a(canvas))
                Unit
            }
            16 -> {
                val value = input as I.a_2
                val autoFilterModel = captured as M.c_2
                // E is called with the value and the result of O0.k_2.h for this model with Q_2.b.
                autoFilterModel.E.invoke(value, O0.k_2.h(autoFilterModel, Q_2.b))
                Unit
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val each = input as (I.a_2) -> Any?
                val result = captured as I.a_2
                each.invoke(result)
                Unit
            }
            18 -> {
                val node = input as E0_2
                // A node of any other type stops traversal with IllegalStateException. A matching
                // node forwards its C to the parent and returns true.
                if (node !is M.a_2) {
                    error("TextContextMenuDataNode.TraverseKey key must only be attached to " +
                            "instances of TextContextMenuDataNode.")
                }
                val prefetchState = node.C
                (captured as SnapshotObserverImpl).invoke(prefetchState)
                true
            }
            19 -> {
                val data = input as Z.G_2
                val drawScreenOfComponent = captured as N.d_2
                D.x_2(drawScreenOfComponent, 5)
            }
            20 -> {
                val scope = input as j_2
                val activity = captured as SiTablesActivity

                // A header item is added before the prefix rows. Every prefix name and word is
                // read from the activity's string resources, so they follow its locale.
                val item = h0.q_2(1876094772, HeaderLambda(activity, 4), true)
                j_2.p(scope, item)
                val exaName = activity.getString(2131689857)
                val exaWord = activity.getString(2131689873)
                // The first argument is HTML marking the exponent as a small superscript, and the
                // second is the prefix symbol.
                val exa = SiPrefix("10<sup><small>18</small></sup>", "E",
                    exaName, exaWord, 0, false)
                val petaName = activity.getString(2131689858)
                val petaWord = activity.getString(2131689874)
                val peta = SiPrefix("10<sup><small>15</small></sup>", "P",
                    petaName, petaWord, 1, false)
                val teraName = activity.getString(2131689865)
                val teraWord = activity.getString(2131689881)
                val tera = SiPrefix("10<sup><small>12</small></sup>", "T",
                    teraName, teraWord, 2, false)
                val gigaName = activity.getString(2131689866)
                val gigaWord = activity.getString(2131689882)
                val giga = SiPrefix("10<sup><small>9</small></sup>", "G",
                    gigaName, gigaWord, 3, false)
                val megaName = activity.getString(2131689867)
                val megaWord = activity.getString(2131689883)
                val mega = SiPrefix("10<sup><small>6</small></sup>", "M",
                    megaName, megaWord, 4, false)
                val kiloName = activity.getString(2131689868)
                val kiloWord = activity.getString(2131689884)
                val kilo = SiPrefix("10<sup><small>3</small></sup>", "k",
                    kiloName, kiloWord, 5, false)
                val hectoName = activity.getString(2131689869)
                val hectoWord = activity.getString(2131689885)
                val hecto = SiPrefix("10<sup><small>2</small></sup>", "h",
                    hectoName, hectoWord, 7, false)
                val decaName = activity.getString(2131689870)
                val decaWord = activity.getString(2131689886)
                val deca = SiPrefix("10<sup><small>1</small></sup>", "da",
                    decaName, decaWord, 6, true)
                val deciName = activity.getString(2131689871)
                val deciWord = activity.getString(2131689887)
                val deci = SiPrefix("10<sup><small>-1</small></sup>", "d",
                    deciName, deciWord, 8, false)
                val centiName = activity.getString(2131689872)
                val centiWord = activity.getString(2131689888)
                val centi = SiPrefix("10<sup><small>-2</small></sup>", "c",
                    centiName, centiWord, 9, false)
                val milliName = activity.getString(2131689859)
                val milliWord = activity.getString(2131689875)
                val milli = SiPrefix("10<sup><small>-3</small></sup>", "m",
                    milliName, milliWord, 8, false)
                val microName = activity.getString(2131689860)
                val microWord = activity.getString(2131689876)
                val micro = SiPrefix("10<sup><small>-6</small></sup>", "\u00b5",
                    microName, microWord, 5, false)
                val nanoName = activity.getString(2131689861)
                val nanoWord = activity.getString(2131689877)
                val nano = SiPrefix("10<sup><small>-9</small></sup>", "n",
                    nanoName, nanoWord, 4, false)
                val picoName = activity.getString(2131689862)
                val picoWord = activity.getString(2131689878)
                val pico = SiPrefix("10<sup><small>-12</small></sup>", "p",
                    picoName, picoWord, 8, false)
                val femtoName = activity.getString(2131689863)
                val femtoWord = activity.getString(2131689879)
                val femto = SiPrefix("10<sup><small>-15</small></sup>", "f",
                    femtoName, femtoWord, 2, false)
                val attoName = activity.getString(2131689864)
                val attoWord = activity.getString(2131689880)
                val atto = SiPrefix("10<sup><small>-18</small></sup>", "a",
                    attoName, attoWord, 1, false)
                // The list runs from 10^18 down to 10^-18, and this order is what both
                // IndexedLambda and RowLambda receive.
                val items = listOf(exa, peta, tera, giga, mega,
                    kilo, hecto, deca, deci, centi, milli,
                    micro, nano, pico, femto, atto)
                val count = items.size
                val item1 = IndexedLambda(5, items)
                val itemContent = RowLambda(2, items, activity)
                // Registers 16 rows, since count is the list size, with the keyed row content
                // built from the same list and activity.
                scope.q(count, item1, h0.q_2(802480018, itemContent, true))
                Unit
            }
            21 -> {
                val provider = input as N4.e_2
                val installedKey = T4.z_2.a
                val produceStateContainer = E_2(5)
                // The container is fetched from w under the installed key, or created through
                // E_2(5).
                val containerCache = provider.w.a(installedKey, produceStateContainer) as j5.i_2

                val factory = captured as T4.y_2
                // The !! throws NullPointerException when no entry exists for the factory's key.
                // After that, c builds the value, e is handed the value and provider, and the
                // value is cached under the key.
                val activityStatus = provider.y.b[factory.key]!!
                @Suppress("UNCHECKED_CAST")
                val value = factory.c(activityStatus as Function1<Any?, Any?>)
                factory.e(value, provider)

                containerCache.f(factory.key, value)
                Unit
            }
            22 -> {
                val diskCache = captured as R4.e_2
                // Closes the captured disk cache and ignores the input.
                diskCache.close()
                Unit
            }
            23 -> {
                val element = input as e1.g_2
                val dragEventActor = captured as P.A_2
                dragEventActor.a(element)
                Unit
            }
            24 -> {
                val pointerEvent = input as I0.w
                val position = pointerEvent.c
                val filter = captured as G1_2
                val selectable = filter.d as i0_2
                // Acts only when k() is true, the text under a.p_3 is non-empty, and both d and
                // d.d() are non-null.
                if (selectable.k() && selectable.n().a.p_3.length != 0) {
                    val field = selectable.d
                    if (field != null && field.d() != null) {
                        filter.e(selectable.n(), position, false, R.B_2.d)
                        handled = true
                    }
                }
                if (handled) {
                    // The pointer event gets a() only when e was called above.
                    pointerEvent.a()
                }
                Unit
            }

            25 -> {
                val emit = input as d0_2
                val registry = captured as ArrayList<*>
                // Each element is passed to d0_2.h with 0 and 0. An element that is not an e0_2
                // throws during the loop, after earlier elements were already handled.
                registry.forEach { child ->
                    d0_2.h(emit, child as e0_2, 0, 0)
                }
                Unit
            }
            26 -> {
                val response = captured as ResponseBody?
                response?.close()
                Unit
            }
            27 -> {
                val scan = input as J4.a_2
                val rawValue = (scan.a.p as c6_2).q
                if (rawValue != null) {
                    val activity = captured as QrActivity
                    val service: QrService = activity.qrService
                    // A value without the prefix shows a long toast, since duration 1 is
                    // Toast.LENGTH_LONG.
                    val isAppLink = rawValue.startsWith("pt-pro://")
                    val context: Context = service.activity as QrActivity
                    if (!isAppLink) {
                        Toast.makeText(context, "QR \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d", 1).show()
                    } else {
                        val parts = rawValue.replace("pt-pro://", "").split("-")
                        if (parts.size == 2) {
                            Locale.getDefault().country
                            val device = Build.DEVICE
                            val deviceModel = Build.MODEL
                            val release = Build.VERSION.RELEASE
                            val prefs = context.getSharedPreferences("app_prefs", 0)
                            // a random id is created once and kept for later scans
                            var deviceId = prefs.getString("uniqueDeviceID", null)
                            if (deviceId == null) {
                                // A UUID string without dashes has exactly 32 hex characters, so
                                // take(32) keeps all of it. apply writes the preference
                                // asynchronously.
                                deviceId = UUID.randomUUID().toString().replace("-", "").take(32)
                                val editor = prefs.edit()
                                editor.putString("uniqueDeviceID", deviceId)
                                editor.apply()
                            }
                            val firstPart = parts[0]
                            val secondPart = parts[1]
                            Locale.getDefault().country
                            val deviceName = "$device $deviceModel"
                            Locale.getDefault().country
                            // Builds "Android " with the release string, followed by the SDK level
                            // in parentheses.
                            val osVersion = "Android $release (SDK ${Build.VERSION.SDK_INT})"
                            Locale.getDefault().country
                            val appLanguage = Locale.getDefault().country
                            val info = QrCodeModelInfo(deviceName, osVersion, "2.4.5", appLanguage)
                            val postModel = QrCodePostModel(deviceId, firstPart, secondPart, info)
                            // The request runs in the activity's lifecycleScope, so it is
                            // cancelled when that lifecycle is destroyed.
                            activity.lifecycleScope.launch {
                                service.sendQrCode(postModel)
                            }
                        }
                    }
                }
                Unit
            }
            28 -> {
                val error = input as Throwable?
                val logger = T4.K_2.a
                val tag = captured as u0_2
                // A null error means the job finished normally, which leads to m0(). A failure is
                // passed to f wrapped with the message "Engine failed".
                if (error != null) {
                    logger.d("Cancelling request because engine Job failed with error: $error")
                    tag.f(n7.C_2.a("Engine failed", error))
                } else {
                    logger.d("Cancelling request because engine Job completed")
                    tag.m0()
                }
                Unit
            }
            else -> {
                (captured as n7.N_2).a()
                // Any caseId not matched above calls a() on the captured n7.N_2 and ignores the
                // input.
                Unit
            }
        }
    }
}
