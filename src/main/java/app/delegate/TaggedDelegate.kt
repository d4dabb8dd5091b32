/*
 * A single class, told apart by an integer tag, implements many unrelated interfaces and forwards
 * each call to the object held in wrapped, casting it to whatever type that call expects. The
 * constructors choose both wrapped and tag. After construction, the tag is read only by toString
 * and Y, so every other method depends on the instance having been built with a matching wrapped
 * type, or its cast throws ClassCastException. One group of helpers builds realm_value_t values
 * through realmcJNI; binaryValue and stringValue also record their results in a LinkedHashSet held
 * by the wrapped object, so cleanupValues can free them later. Many interface methods are no-ops
 * that return this or null.
 */
package app.delegate

import F3.h4_2
import F3.i4_2

import L3.C_2
import L3.y0_2

import android.content.ClipData
import android.os.Build
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.play_billing.Y_2

import d6.F_2
import d6.J_2
import d6.L_2
import d6.N_2
import d6.a0_2
import d6.d0_2
import d6.g0_2

import i2.K_2

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.interop.realm_binary_t
import io.realm.kotlin.internal.interop.realm_decimal128_t
import io.realm.kotlin.internal.interop.realm_link_t
import io.realm.kotlin.internal.interop.realm_timestamp_t
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import java.io.Serializable
import java.util.Arrays

import l.H0_2

import m6.B_2
import m6.H_2
import m6.I_2
import m6.Q_2

import r.A_2
import r.l0_2
import r.n0_2
import r.r_2
import r.z_2

import w5.V_2
import w5.e0_2

/**
 * wrapped is mutable and untyped, and tag is whatever integer the chosen constructor passes, for
 * example 17 for the capacity form, 20 for the LongArray form and 5 for the View form.
 */
class TaggedDelegate(var wrapped: Any?, val tag: Int) :
X4.g_2,
j6.t_2,
androidx.core.view.e_2,
j6.m_2,
g2.c_2,
K_2,
h7.a_2,
io.realm.kotlin.internal.interop.k_2,
H0_2,
k.j_2,
l.o_2,
r.s_2,
n0_2,
r3.h {

    /**
     * Copies ls and inserts the copy at the list's current count b, growing the backing array a
     * when needed. A null ls gives a list built with 16 instead.
     */
    constructor(ls: LongArray?) : this(run {
        val list: o.y_2
        if (ls != null) {
            val lsCopy = Arrays.copyOf(ls, ls.size)
            list = o.y_2(lsCopy.size)
            val index = list.b
            // A negative count is rejected by calling p.a_2.d and then throwing
            // NullPointerException before any copying.
            if (index < 0) {
                p.a_2.d("")
                throw NullPointerException()
            }
            if (lsCopy.size != 0) {
                val required = lsCopy.size + index
                val content = list.a
                if (content.size < required) {
                    // Growth takes the larger of the exact need and one and a half times the old
                    // length: with 10 slots and 12 required, the new length is max(12, 15) = 15;
                    // with 4 slots and 6 required, it is max(6, 6) = 6.
                    list.a = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val target = list.a
                val size = list.b
                // Moves the existing tail to make room for the inserted values
                if (index != size) {
                    J5.m_2.j(target, target, lsCopy.size + index, index, size)
                }
                J5.m_2.j(lsCopy, target, index, 0, lsCopy.size)
                // The count advances only after both copies, so b always equals the number of
                // values written.
                list.b += lsCopy.size
            }
        } else {
            list = o.y_2(16)
        }
        list as Any?
    }, 20)

    override fun A(): j6.t_2 = this

    /**
     * B, D, X and c all assume wrapped is an A6.c_2, which only the three-argument Float
     * constructor stores.
     */
    override fun B(time: Long, initial: r_2, target: r_2, velocity: r_2): r_2 =
        (wrapped as A6.c_2).B(time, initial, target, velocity)

    override fun C(kind: Int): j6.t_2 {
        Y_2.s(kind, "kind")
        return this
    }

    override fun D(time: Long, initial: r_2, target: r_2, velocity: r_2): r_2 =
        (wrapped as A6.c_2).D(time, initial, target, velocity)

    override fun E(descriptor: m6.i_2, data: Any?): Any? = W(descriptor, data)

    override fun F(): j6.t_2 = this

    /**
     * Tag 4 is the tag the ContentInfo constructor passes. Any other tag falls back to the default
     * class-name-and-hash form.
     */
    override fun toString(): String = when (tag) {
        4 -> "ContentInfoCompat{" + (wrapped as ContentInfo) + "}"
        else -> super.toString()
    }

    constructor(info: ContentInfo) : this(P0.k_2.g(info), 4)

    /**
     * The outer instance gets tag 24 and wraps an A6.c_2 built with 25. Its inner object is an
     * androidx.core.view.t_2 when nextS is given; otherwise it is a nested tag-23 TaggedDelegate
     * from the two-Float constructor.
     */
    constructor(defValue: Float, minSize: Float, nextS: r_2?) : this(
        run {
            // Reading the field triggers class initialization
            l0_2.a
            A6.c_2(
                if (nextS != null) androidx.core.view.t_2(defValue, minSize, nextS) else TaggedDelegate(defValue, minSize),
                25,
            )
        },
        24,
    )

    /**
     * get returns this A_2, whose third argument is fixed at 0.01f whatever values the caller
     * passes.
     */
    constructor(defValue: Float, minSize: Float) : this(A_2(defValue, minSize, 0.01f), 23)

    /**
     * api is ignored and only options is kept. Because the tag is 28, Y takes its second branch
     * and writes these options into the parcel.
     */
    constructor(api: w3.g_2, options: w3.a_2) : this(options, 28)

    /**
     * marker serves only to select this overload; wrapped comes from initialWrapped for the given
     * tag.
     */
    constructor(marker: Byte, tag: Int) : this(initialWrapped(tag), tag)

    constructor(capacity: Int) : this(ArrayList<Any?>(capacity), 17)

    constructor(container: F_2) : this(container, 7)

    /**
     * On API 30 and above, the created object also has its q field pointed back at the view.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.v_2(view, 0).also { it.q = view }
        } else {
            androidx.core.view.t_2(view, 0)
        },
        5,
    )

    override fun G(): Int {
        return P0.k_2.b(wrapped as ContentInfo)
    }

    override fun H() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Walks the providers of the Toolbar behind the menu view's listener and returns true at the
     * first one whose a.o() is true. It returns false when there is no listener or no provider
     * matches.
     */
    override fun I(menu: k.l_2, item: MenuItem): Boolean {
        val listener = (wrapped as ActionMenuView).N
        if (listener != null) {
            for (provider in ((listener as TaggedDelegate).wrapped as Toolbar).U.q) {
                if ((provider as androidx.fragment.app.w).a.o()) {
                    return true
                }
            }
        }
        return false
    }

    override fun J(descriptor: m6.w, data: Any?): Any? {
        return null
    }

    override fun K(): ContentInfo {
        return wrapped as ContentInfo
    }

    override fun L(index: Int): View? {
        return (wrapped as i2.s_2).o(index)
    }

    override fun N(): Int {
        return (wrapped as i2.s_2).u()
    }

    /**
     * Extends the view's bottom by the inset held in the layout params and by its bottom margin:
     * bottom 100, inset 8 and margin 4 give 112.
     */
    override fun O(view: View): Int {
        val layoutParams = view.layoutParams as i2.t_2
        return view.bottom + (view.layoutParams as i2.t_2).a.bottom + layoutParams.bottomMargin
    }

    override fun P(descriptor: m6.f, data: Any?): Any? {
        return null
    }

    override fun Q(descriptor: j6.y_2): j6.t_2 = this

    override fun R(owner: j6.e_2): j6.t_2 = this

    override fun S(x0: H_2, data: Any?): Any? {
        val sum: Int = (if (x0.H != null) 1 else 0) + (if (x0.I != null) 1 else 0)
        val isList: Boolean = x0.t
        val container: F_2 = wrapped as F_2
        return when {
            isList -> {
                when(sum) {
                    0 -> J_2(container, x0)
                    1 -> L_2(container, x0)
                    2 -> N_2(container, x0)
                    else -> throw U5.a_2("Unsupported property: $x0")
                }
            }
            else -> {
                when(sum) {
                    0 -> a0_2(container, x0)
                    1 -> d0_2(container, x0)
                    2 -> g0_2(container, x0)
                    else -> throw U5.a_2("Unsupported property: $x0")
                }
            }
        }
    }

    override fun T(message: String) {
        (wrapped as O7.b_2).c(message)
    }

    /**
     * Maps each known result code to its name, and any unlisted code, such as 9, to an empty
     * message. Codes 6, 7 and 8 are logged as errors together with ex; all others are logged at
     * debug level. Either way, the code is passed on to the receiver.
     */
    override fun j(resultCode: Int, ex: Serializable?) {
        val outcome: String = when(resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when(resultCode) {
            6, 7, 8 -> Log.e("ProfileInstaller", outcome, ex as Throwable?)
            else -> Log.d("ProfileInstaller", outcome)
        }
        (wrapped as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun U(): j6.t_2 = this

    override fun V(): j6.t_2 = this

    override fun W(x0: j6.u_2, data: Any?): Any? = d6.H_2(wrapped as F_2, x0)

    /**
     * Frees the native memory behind each tracked entry according to its kind: single values,
     * query argument arrays or value arrays. Entries of any other kind are passed over, and the
     * set itself is left unchanged.
     */
    fun cleanupValues() {
        for (entry in (wrapped as androidx.core.view.t_2).p as LinkedHashSet<*>) {
            if (entry is realm_value_t) {
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_value_t_cleanup(realm_value_t.b(entry), entry)
            }
            else if (entry is io.realm.kotlin.internal.interop.r_2) {
                val argument = entry.a
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.delete_queryArgArray(argument.a, argument)
            }
            else if (entry is io.realm.kotlin.internal.interop.s_2) {
                val values = entry.a.p as realm_value_t
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.delete_valueArray(values.a, values)
            }
        }
    }

    override fun X(r1: r_2, r2: r_2, r3: r_2): r_2 = (wrapped as A6.c_2).X(r1, r2, r3)

    /**
     * Tag 26 sends wrapped as an s3.n_2 in a one-way transact; IBinder.FLAG_ONEWAY (1) means no
     * reply is awaited, which is why the reply parcel is null. It recycles the parcel in finally
     * and then completes the task with null. Every other tag adds a callback that holds the task
     * source ahead of the w3.a_2 options and hands the parcel to service.b.
     */
    override fun Y(client: Any?, result: Any?) {
        when(this.tag) {
            26 -> {
                val container = client as u3.c_2
                val taskCompletionSource = result as O3.j_2
                val service = container.t() as u3.a_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                D3.c_2.c(parcel, wrapped as s3.n_2)
                try {
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                taskCompletionSource.a.h(null)
            }
            else -> {
                val container = client as w3.h
                val taskCompletionSource = result as O3.j_2
                val callback = w3.f(taskCompletionSource, 0)
                val service = container.t() as w3.e_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                D3.c_2.d(parcel, callback)
                D3.c_2.c(parcel, wrapped as w3.a_2)
                service.b(parcel, 1)
            }
        }
    }

    override fun Z(menu: k.l_2) {
        (wrapped as ActionMenuView).I?.Z(menu)
    }

    override fun a(): Boolean {
        return false
    }

    override fun a0(annotations: k6.h): j6.t_2 = this

    override fun b(): j6.u_2 {
        return wrapped as a7.c_2
    }

    override fun b0(x0: B_2, data: Any?): Any? {
        return null
    }

    override fun c(r1: r_2, r2: r_2, r3: r_2): Long = (wrapped as A6.c_2).c(r1, r2, r3)

    override fun c0(x0: m6.J_2, data: Any?): Any? {
        return W(x0, data)
    }

    override fun d(): Int {
        return P0.k_2.D(wrapped as ContentInfo)
    }

    override fun d0(): j6.t_2 = this

    /**
     * Clears every pending callback on the handler, then finds the entry whose menu matches. A
     * menu that is not found ends the call once the clearing is done. Otherwise it posts a y0_2
     * for the following entry, or null when the matched entry is last, 200 ms later, using menu as
     * the token so that z can cancel it.
     */
    override fun e(menu: k.l_2, item: k.n_2) {
        val popup = wrapped as k.f
        popup.t.removeCallbacksAndMessages(null)
        val index = popup.v.indexOfFirst { menu === (it as k.e_2).b }
        if (index == -1) return
        val next = if (index + 1 < popup.v.size) popup.v[index + 1] as k.e_2 else null
        popup.t.postAtTime(
            y0_2(this, next, item, menu, 10, false),
            menu,
            SystemClock.uptimeMillis() + 200L,
        )
    }

    fun addItem(value: Any?) {
        (wrapped as ArrayList<Any?>).add(value)
    }

    override fun f(): realm_value_t {
        return realm_value_t()
    }

    /**
     * A null operator adds nothing. Collection is tested before Iterable so that collections use
     * the single addAll call. Primitive arrays such as IntArray are not Array<*>, so they reach
     * the else branch and throw.
     */
    fun spreadInto(operator: Any?) {
        if (operator != null) {
            val list = wrapped as ArrayList<Any?>
            when(operator) {
                is Array<*> -> if (operator.isNotEmpty()) {
                    list.ensureCapacity(list.size + operator.size)
                    operator.forEach { list.add(it) }
                }
                is Collection<*> -> list.addAll(operator)
                is Iterable<*> -> operator.forEach { list.add(it) }
                is Iterator<*> -> while (operator.hasNext()) { list.add(operator.next()) }
                else -> throw UnsupportedOperationException("Don't know how to spread " + operator.javaClass)
            }
        }
    }

    override fun g(): j6.t_2 = this

    /**
     * A zero native pointer yields null, and the !! then throws NullPointerException, so any
     * returned A1.j_2 holds a non-null realm_value_t.
     */
    fun newValueArray(capacity: Int): A1.j_2 {
        io.realm.kotlin.internal.interop.B_2.a
        val pointer = realmcJNI.new_valueArray(capacity)
        val values = if (pointer == 0L) null else realm_value_t(pointer, false)
        return A1.j_2(capacity, values!!)
    }

    override fun h(): ClipData {
        return P0.k_2.c(wrapped as ContentInfo)
    }

    override operator fun get(index: Int): z_2 {
        return wrapped as A_2
    }

    /**
     * Every typed helper here follows the same pattern: it sets type code 0 when the value is null
     * and a kind-specific nonzero code otherwise, then writes the payload only for a non-null
     * value. Unlike binaryValue and stringValue, this one is not added to the cleanup set.
     */
    fun boolValue(value: Boolean?): realm_value_t {
        val r = realm_value_t()
        r.g(if(value == null) 0 else 2)
        if (value != null) {
            realmcJNI.realm_value_t__boolean_set(r.a, r, value)
        }
        return r
    }

    override fun i(x0: m6.y_2, data: Any?): Any? {
        return null
    }

    /**
     * The payload is copied into a separately allocated native binary struct, and its size is set
     * from the array length before the struct is attached to r.
     */
    fun binaryValue(value: ByteArray?): realm_value_t {
        val r = realm_value_t()
        when (value) {
            null -> 0
            else -> 4
        }.let { r.g(it) }
        if (value != null) {
            val binary = realm_binary_t(realmcJNI.new_realm_binary_t(), true).apply {
                realmcJNI.realm_binary_t_data_set(a, this, value)
                realmcJNI.realm_binary_t_size_set(a, this, value.size.toLong())
            }
            realmcJNI.realm_value_t_binary_set(r.a, r, binary.a, binary)
        }
        ((wrapped as androidx.core.view.t_2).p as LinkedHashSet<Any?>).add(r)
        return r
    }

    override fun k(parameters: List<*>): j6.t_2 = this

    /**
     * Declarations that are not class descriptors are dropped. A class descriptor is replaced by
     * what i6.n_2.f returns for it, or kept as is when that returns null.
     */
    override fun l(node: Any?): Iterable<*> {
        val supertypes = (node as j6.e_2).w().n()
        val result = ArrayList<Any?>()
        for (supertype in supertypes) {
            val declaration = (supertype as Y6.w).b0().m()?.a()
            val classDescriptor = declaration as? j6.e_2
            val resolved = if (classDescriptor != null) (wrapped as i6.n_2).f(classDescriptor) ?: classDescriptor else null
            if (resolved != null) {
                result.add(resolved)
            }
        }
        return result
    }

    fun ensureInitialized() {
        // Only verifies that the wrapped value is a Z.u_2
        wrapped as Z.u_2
    }

    override fun m(x0: Q_2, data: Any?): Any? {
        return null
    }

    fun decimalValue(value: L7.b_2?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 8)
        if (value != null) {
            val binary = realm_decimal128_t(realmcJNI.new_realm_decimal128_t(), true).apply {
                // The two 64-bit words are written in the order o.b, then o.a.
                realmcJNI.realm_decimal128_t_w_set(a, this, longArrayOf(value.o.b, value.o.a))
            }
            realmcJNI.realm_value_t_decimal128_set(r.a, r, binary.a, binary)
        }
        return r
    }

    override fun n(): Int {
        // The result is g minus r(); for example, 20 and 6 give 14.
        return (wrapped as i2.s_2).let { it.g - it.r() }
    }

    fun doubleValue(value: Double?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 7)
        if (value != null) {
            realmcJNI.realm_value_t_dnum_set(r.a, r, value)
        }
        return r
    }

    override fun o(type: Y6.w): j6.t_2 = this

    /**
     * Nested names use '$' as on the JVM. For package com.x and relative name Outer.Inner, the
     * lookup is com.x.Outer$Inner; when packageName.d() is true, only Outer$Inner is used.
     */
    fun findClass(classId: H6.b_2, jvmMetadataVersion: G6.f): G4.c_2? {
        val relativeName = classId.b.b().replace('.', '$')
        val packageName = classId.a
        val className = if (!packageName.d()) "$packageName.$relativeName" else relativeName
        val klass = h4_2.b(wrapped as ClassLoader, className)
        // It returns null if either the class lookup or the i4_2.a conversion gives nothing.
        if (klass != null) {
            val kotlinClass = i4_2.a(klass)
            if (kotlinClass != null) {
                return G4.c_2(kotlinClass, 1)
            }
        }
        return null
    }

    override fun p(x0: Any?, x1: m6.z_2): Any? {
        return null
    }

    fun floatValue(value: Float?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 6)
        if (value != null) {
            realmcJNI.realm_value_t_fnum_set(r.a, r, value)
        }
        return r
    }

    override fun q(x0: m6.u_2): j6.t_2 = this

    override fun r(x0: I_2, data: Any?): Any? {
        return W(x0, data)
    }

    fun longValue(value: Long?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 1)
        if (value != null) {
            realmcJNI.realm_value_t_integer_set(r.a, r, value)
        }
        return r
    }

    override fun s(view: View): Int {
        val layoutParams = view.layoutParams as i2.t_2
        return view.top - (view.layoutParams as i2.t_2).a.top - layoutParams.topMargin
    }

    fun notifyAutofill(view: View, virtualId: Int, value: Boolean) {
        // Below API 27 the call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            B3.a_2.c(wrapped as AutofillManager, view, virtualId, value)
        }
    }

    fun getClassSchema(clazz: a6.d_2): V_2 {
        // The lookup reads map d of the wrapped configuration; a class missing from it throws
        // IllegalStateException rather than returning null.
        return (wrapped as w5.J_2).d[clazz] as V_2?
            ?: throw IllegalStateException("$clazz not part of this configuration schema")
    }

    /**
     * Three classes are handled without a schema lookup: u5.a_2 yields x5.b_2, while
     * DynamicMutableRealmObject and x5.c_2 both yield x5.a_2. Any other class must be in the
     * schema, or getClassSchema throws.
     */
    fun createObject(clazz: a6.d_2): w5.d0_2 {
        val reflection = kotlin.jvm.internal.A_2.a
        if (clazz == reflection.b(u5.a_2::class.java)) return x5.b_2()
        if (clazz == reflection.b(DynamicMutableRealmObject::class.java)) return x5.a_2()
        if (clazz == reflection.b(x5.c_2::class.java)) return x5.a_2()
        return getClassSchema(clazz).io_realm_kotlin_newInstance() as w5.d0_2
    }

    override fun t(x0: m6.h, data: Any?): Any? {
        return null
    }

    fun nullValue(): realm_value_t {
        val r = realm_value_t()
        r.g(0)
        return r
    }

    override fun u(): j6.t_2 = this

    fun registerDefinition(definition: C_2) {
        d2.a_2.u((wrapped as k5.a_2).a(definition))
    }

    override fun v(visibility: j6.o_2): j6.t_2 = this

    /**
     * The managed object's native pointer is converted into a link, and that link is stored in r
     * through f.
     */
    fun linkValue(value: e0_2?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 10)
        if (value != null) {
            val pointer = value.s.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            r.f(realm_link_t(realmcJNI.realm_object_as_link(pointer), true))
        }
        return r
    }

    fun stringValue(value: String?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 3)
        if (value != null) {
            realmcJNI.realm_value_t_string_set(r.a, r, value)
        }
        ((wrapped as androidx.core.view.t_2).p as LinkedHashSet<Any?>).add(r)
        return r
    }

    override fun x(name: H6.f): j6.t_2 = this

    /**
     * Seconds come from value.a() and nanoseconds from value.b(), and both are written into a
     * separately allocated timestamp struct.
     */
    fun timestampValue(value: io.realm.kotlin.internal.interop.y_2?): realm_value_t {
        val r = realm_value_t()
        r.g(if (value == null) 0 else 5)
        if (value != null) {
            val binary = realm_timestamp_t(realmcJNI.new_realm_timestamp_t(), true).apply {
                realmcJNI.realm_timestamp_t_seconds_set(a, this, value.a())
                realmcJNI.realm_timestamp_t_nanoseconds_set(a, this, value.b())
            }
            realmcJNI.realm_value_t_timestamp_set(r.a, r, binary.a, binary)
        }
        return r
    }

    override fun y(x0: m6.u_2, data: Any?): Any? {
        return null
    }

    /**
     * Removes only the callbacks posted by e with this menu as their token, leaving those for
     * other menus in place.
     */
    override fun z(menu: k.l_2, item: k.n_2) {
        (wrapped as k.f).t.removeCallbacksAndMessages(menu)
    }

    companion object {
        /**
         * Tag 6 picks L3.A_2 on API 28 and above and L3.B_2 below it, both built with 14. Tag 27
         * stores null, and any tag without its own case gets a logger named after N4.e_2.
         */
        private fun initialWrapped(tag: Int): Any? = when(tag) {
            6 -> if (Build.VERSION.SDK_INT >= 28) L3.A_2(14) else L3.B_2(14)
            8 -> k5.a_2()
            11 -> HashSet<Any?>()
            15 -> androidx.core.view.t_2(9)
            27 -> null
            else -> {
                // Reading the field triggers class initialization
                O7.d_2.a
                val name = N4.e_2::class.java.name
                val logger = O7.d_2.b().a().a(name)
                // Warns when the logger's name differs from the class that requested it
                if (O7.d_2.d) {
                    // Q7.i_2.a caches the security manager and b records that creation was
                    // attempted. A SecurityException leaves a null cached and b set, so later
                    // calls skip both the retry and the caller check.
                    var securityManager: Q7.h? = Q7.i_2.a
                    var caller: Class<*>? = null
                    if (securityManager == null) {
                        if (!Q7.i_2.b) {
                            try {
                                securityManager = Q7.h()
                            } catch (e: SecurityException) {
                            }
                            Q7.i_2.a = securityManager
                            Q7.i_2.b = true
                        }
                    }
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val utilName = Q7.i_2::class.java.name
                        var index = 0
                        // Scans the class context for the utility class; the caller is taken two
                        // frames below it.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // For a context of 5 classes with the utility class at index 1, the caller
                        // is the class at index 3. If the utility class is not found, or fewer
                        // than two frames follow it, this throws.
                        if (index < classContext.size && index + 2 < classContext.size) {
                            caller = classContext[index + 2]
                        } else {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                    }
                    if (caller != null && !caller.isAssignableFrom(N4.e_2::class.java)) {
                        Q7.e_2.d("Detected logger name mismatch. Given name: \"" + logger.name
                                + "\"; computed name: \"" + caller.name + "\".")
                        Q7.e_2.d("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                logger
            }
        }
    }
}
