/*
 * Adapts a native dictionary whose values are object links to the map interface. Membership tests,
 * lookups and positional reads go straight to realmcJNI, while size, clear, insert, remove and
 * populate go through MapOperations. Each direct call turns a public key into a native value
 * through metadata and lets the native side fill realm_value_t results. It then builds objects
 * from those results with classInfo, mediator and the realm reference, and releases values built
 * in a TaggedDelegate with cleanupValues(). The companion evaluates string and number audience
 * filters, returning null when a filter cannot be evaluated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.ui2

import app.common.Preconditions
import app.delegate.TaggedDelegate
import app.lazy.ResultPair
import app.objects.ManagedObject
import app.objects.MapUpdate
import app.options.UpdatePolicy
import app.realm.ClassMetadata
import app.realm.RealmMapInterface
import app.realm.RealmObjectInternal
import app.realm.RealmReference
import app.realm.ValueHelper
import app.schema.ClassInfo
import app.util.MapOperations
import app.util.RealmUtils
import app.util.ValueConverter2
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.internal.measurement.v0_2
import io.realm.kotlin.internal.interop.B_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.interop.RealmResultsT
import io.realm.kotlin.internal.interop.i_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.u_2
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

abstract class ManagedDictionary : RealmMapInterface {
    /**
     * Holds the name string from the size constructor or the delegate from the native constructor;
     * the methods that build objects read it back as a TaggedDelegate.
     */
    @JvmField
    val mediator: Any?

    @JvmField
    var size: Int = 0

    /**
     * The realm reference, metadata, native pointer and class info are stored untyped and cast
     * back at each use; all four stay null when the size constructor is used.
     */
    @JvmField
    var realmReference: Any? = null

    @JvmField
    var metadata: Any? = null

    @JvmField
    var nativePointer: Any? = null

    @JvmField
    var classInfo: Any? = null

    /**
     * Sets only the stored size and name, leaving every native field null.
     */
    constructor(size: Int, name: String?) {
        this.mediator = name
        this.size = size
    }

    /**
     * Binds the object to a live native dictionary; size keeps its default of 0.
     */
    constructor(
        mediator: TaggedDelegate,
        realmReference: RealmReference,
        metadata: ClassMetadata?,
        nativePointer: LongPointerWrapper<RealmMapT>?,
        classInfo: ClassInfo?
    ) {
        this.mediator = mediator
        this.realmReference = realmReference
        this.metadata = metadata
        this.nativePointer = nativePointer
        this.classInfo = classInfo
    }

    abstract val elementType: Int
    abstract fun isOpen(): Boolean
    abstract fun isValid(): Boolean

    override fun getRealm(): RealmReference? {
        return realmReference as RealmReference?
    }

    override fun getNativePointer(): NativePointer<RealmMapT>? {
        return nativePointer as LongPointerWrapper<RealmMapT>?
    }

    override fun getMetadata(): ClassMetadata? {
        return metadata as ClassMetadata?
    }

    /**
     * getSize and setSize only read and write the stored field, whereas size() asks MapOperations.
     */
    override fun getSize(): Int {
        return size
    }

    override fun setSize(size: Int) {
        this.size = size
    }

    override fun containsKey(key: Any?): Boolean {
        return MapOperations.containsKey(key, this)
    }

    /**
     * Checks the realm thread first. A null value searches for a stored null link, an object that
     * fails the validity check gives false at once, and one with no object reference throws
     * IllegalArgumentException.
     */
    override fun containsValue(value: Any?): Boolean {
        val `object` = value as ManagedObject?
        (realmReference as RealmReference?)!!.validateRealmThread()

        if (`object` != null && !RealmUtils.isValid(`object` as RealmObjectInternal)) {
            return false
        }

        // holds the temporary native values until cleanupValues()
        val keyTagged = TaggedDelegate(0.toByte(), 15)
        ValueHelper.INSTANCE
        val objectReference = if (`object` != null) {
            ValueConverter2.objectReferenceOf(`object`)
                ?: throw IllegalArgumentException("Cannot lookup unmanaged objects in realm")
        } else {
            null
        }
        val union: realm_value_t = keyTagged.linkValue(objectReference)
        val pointer = nativePointer as LongPointerWrapper<RealmMapT>
        val index = LongArray(1)
        val ptr = pointer.ptr
        // reading this field runs the interop class's static initialiser
        B_2.a
        realmcJNI.realm_dictionary_contains_value(ptr, union.a, union, index)
        // The native call writes the match position into the one-element array, with -1 meaning no
        // entry holds the value.
        val contains = index[0] != -1L
        keyTagged.cleanupValues()
        return contains
    }

    override fun size(): Int {
        return MapOperations.size(this)
    }

    override fun clear() {
        MapOperations.clear(this)
    }

    /**
     * Passes the key through fromPublic and toRealmValue into a native value held by keyTagged and
     * asks the native dictionary for it. A result of value type 0 becomes null, and any other type
     * is built into an object bound to this realm.
     */
    override fun get(key: Any?): Any? {
        val reference = realmReference as RealmReference?
        reference!!.validateRealmThread()
        val keyTagged = TaggedDelegate(0.toByte(), 15)
        val converter = metadata as ClassMetadata?
        val union: realm_value_t = converter!!.toRealmValue(keyTagged, converter.fromPublic(key))
        val pointer = nativePointer as LongPointerWrapper<RealmMapT>
        val found = BooleanArray(1)
        val managedObjResult = realm_value_t()
        val ptr = pointer.ptr
        B_2.a
        realmcJNI.realm_dictionary_find(ptr, union.a, union, managedObjResult.a, managedObjResult, found)
        val `object`: RealmObjectInternal? =
            if (realmcJNI.realm_value_t_type_get(managedObjResult.a, managedObjResult) == 0) null
            else ValueConverter2.toRealmObject(
                p_2.a(managedObjResult),
                classInfo as ClassInfo?,
                mediator as TaggedDelegate?,
                reference
            )
        keyTagged.cleanupValues()
        return `object`
    }

    override fun findEntry(key: Any?): ResultPair {
        return MapOperations.findEntry(key, this)
    }

    override fun insert(key: Any?, value: Any?, cache: LinkedHashMap<Any?, Any?>?): ResultPair {
        val `object` = value as ManagedObject?
        return MapOperations.insert(this, key, `object`, cache)
    }

    override fun insertFromResult(
        key: Any?,
        value: Any?,
        updatePolicy: UpdatePolicy?,
        cache: Map<Any?, Any?>?
    ): Any? {
        return MapOperations.insertFromResult(this, key, value as ManagedObject?, updatePolicy, cache) as ManagedObject?
    }

    override fun remove(key: Any?): Any? {
        return MapOperations.remove(key, this) as ManagedObject?
    }

    /**
     * Unlike get, this does not check the thread. The pair from i_2.g carries the native value in
     * its first slot, and its second slot is returned unchanged beside the built object.
     */
    override fun entryFor(key: Any?): ResultPair {
        val keyTagged = TaggedDelegate(0.toByte(), 15)
        val converter = metadata as ClassMetadata?
        val union: realm_value_t = converter!!.toRealmValue(keyTagged, converter.fromPublic(key))
        val result: ResultPair = i_2.g(keyTagged, nativePointer as LongPointerWrapper<RealmMapT>?, union)
        val managedObjResult: realm_value_t = (result.first as u_2).a
        val `object`: RealmObjectInternal? =
            if (realmcJNI.realm_value_t_type_get(managedObjResult.a, managedObjResult) == 0) null
            else ValueConverter2.toRealmObject(
                p_2.a(managedObjResult),
                classInfo as ClassInfo?,
                mediator as TaggedDelegate?,
                realmReference as RealmReference?
            )
        val resultPair = ResultPair(`object`, result.second)
        keyTagged.cleanupValues()
        return resultPair
    }

    /**
     * Reads the key and value stored at position index in one native call; the key goes back to
     * public form through fromRealmValue and toPublic.
     */
    override fun entryAt(index: Int): ResultPair {
        val reference = realmReference as RealmReference?
        reference!!.validateRealmThread()
        val pointer = nativePointer as LongPointerWrapper<RealmMapT>
        val keyResult = realm_value_t()
        val managedObjResult = realm_value_t()
        val ptr = pointer.ptr
        B_2.a
        realmcJNI.realm_dictionary_get(ptr, index.toLong(), keyResult.a, keyResult, managedObjResult.a, managedObjResult)
        val converter = metadata as ClassMetadata?
        val key: Any? = converter!!.toPublic(converter.fromRealmValue(keyResult))
        val `object`: RealmObjectInternal? =
            if (realmcJNI.realm_value_t_type_get(managedObjResult.a, managedObjResult) == 0) null
            else ValueConverter2.toRealmObject(
                p_2.a(managedObjResult),
                classInfo as ClassInfo?,
                mediator as TaggedDelegate?,
                reference
            )
        return ResultPair(key, `object`)
    }

    /**
     * Identity comparison, so two distinct instances with equal content are not treated as the
     * same.
     */
    override fun isSame(left: Any?, right: Any?): Boolean {
        return left === right
    }

    override fun resultAt(resultsPointer: NativePointer<RealmResultsT>?, index: Int): Any? {
        return MapOperations.resultAt(this, resultsPointer, index)
    }

    /**
     * Reads element index of a native results collection; a value of type 0 maps to null, and
     * anything else to an object with this dictionary's class info and realm.
     */
    override fun getResultValue(resultsPointer: NativePointer<RealmResultsT>, index: Int): Any? {
        val managedObjResult = realm_value_t()
        val ptr = (resultsPointer as LongPointerWrapper<RealmResultsT>).ptr
        B_2.a
        realmcJNI.realm_results_get(ptr, index.toLong(), managedObjResult.a, managedObjResult)
        if (realmcJNI.realm_value_t_type_get(managedObjResult.a, managedObjResult) == 0) {
            return null
        }
        return ValueConverter2.toRealmObject(
            p_2.a(managedObjResult),
            classInfo as ClassInfo?,
            mediator as TaggedDelegate?,
            realmReference as RealmReference?
        )
    }

    override fun populate(update: MapUpdate?, updatePolicy: UpdatePolicy?, cache: Map<Any?, Any?>?) {
        MapOperations.populate(this, update, updatePolicy, cache)
    }

    companion object {
        // Audience filter evaluation; null means the filter could not be evaluated.
        @JvmStatic
        fun evaluateStringFilter(
            str: String?,
            comparison: v0_2,
            logger: ConfigContext?
        ): Boolean? {
            // Evaluation proceeds only when str is non-null, comparison.p() holds and the match
            // type is not 1. It also needs either type 7 with a non-zero v(), or q() holding.
            // Otherwise the method falls through to null.
            Preconditions.checkNotNull(comparison)
            if (str != null && comparison.p() && comparison.x() != 1 &&
                (if (comparison.x() == 7) comparison.v() != 0 else comparison.q())
            ) {
                // matchType selects the test in the when below: 2 regex, 3 prefix, 4 suffix, 5
                // substring, 6 equality, 7 list membership.
                val matchType: Int = comparison.x()
                val isCaseSensitive: Boolean = comparison.t()
                // Upper-case folding in Locale.ENGLISH is skipped for case-sensitive filters and
                // for types 2 and 7. The regex relies on flags instead, and the list is folded
                // item by item below.
                val trimmedComparisonString: String? =
                    if (!isCaseSensitive && matchType != 2 && matchType != 7) {
                        comparison.r().uppercase(Locale.ENGLISH)
                    } else {
                        comparison.r()
                    }
                val unmodifiableList: List<String>?
                if (comparison.v() == 0) {
                    unmodifiableList = null
                } else {
                    val comparisonValueList: List<String> = comparison.u()
                    if (isCaseSensitive) {
                        unmodifiableList = comparisonValueList
                    } else {
                        val arrayList = ArrayList<String>(comparisonValueList.size)
                        for (str3 in comparisonValueList) {
                            arrayList.add(str3.uppercase(Locale.ENGLISH))
                        }
                        unmodifiableList = Collections.unmodifiableList(arrayList)
                    }
                }
                val pattern: String?
                if (matchType == 2) {
                    pattern = trimmedComparisonString
                } else {
                    pattern = null
                }
                val value = if (matchType == 7) {
                    unmodifiableList != null && !unmodifiableList.isEmpty()
                } else {
                    trimmedComparisonString != null
                }
                // Type 7 needs a non-empty list; every other type needs a comparison string.
                if (value) {
                    // The subject is folded the same way as the comparison string, so
                    // case-insensitive matching reduces to plain string tests. For example, type 5
                    // with "ab" and subject "xAbx" checks "XABX" for "AB" and returns true.
                    val str2 = if (isCaseSensitive || matchType == 2) {
                        str
                    } else {
                        str.uppercase(Locale.ENGLISH)
                    }
                    when (matchType - 1) {
                        1 -> {
                            if (pattern == null) {
                                return null
                            }
                            // CASE_INSENSITIVE | UNICODE_CASE unless the filter is case sensitive
                            val flags = if (isCaseSensitive) 0 else 66
                            try {
                                // matches() requires the whole subject to match the pattern, not
                                // just a part of it.
                                return Pattern.compile(pattern, flags).matcher(str2).matches()
                            } catch (unused: PatternSyntaxException) {
                                if (logger != null) {
                                    logger.errorLog.log(
                                        "Invalid regular expression in REGEXP audience filter. expression",
                                        pattern
                                    )
                                }
                                return null
                            }
                        }
                        2 -> return str2.startsWith(trimmedComparisonString!!)
                        3 -> return str2.endsWith(trimmedComparisonString!!)
                        4 -> return str2.contains(trimmedComparisonString!!)
                        5 -> return str2 == trimmedComparisonString
                        6 -> {
                            if (unmodifiableList == null) {
                                return null
                            }
                            // Membership is exact after folding, so subject "ab" matches a list
                            // entry "AB" only when the filter is case-insensitive.
                            return unmodifiableList.contains(str2)
                        }
                    }
                }
            }
            // Reached when a precondition fails or the match type has no branch.
            return null
        }

        /**
         * Wraps the long in a BigDecimal and checks it with zero tolerance, so type 4 means exact
         * equality.
         */
        @JvmStatic
        fun evaluateLongFilter(value: Long, comparison: s0_2): Boolean? {
            try {
                return evaluateNumberFilter(BigDecimal(value), comparison, 0.0)
            } catch (unused: NumberFormatException) {
                return null
            }
        }

        @JvmStatic
        fun evaluateNumberFilter(
            number: BigDecimal,
            comparison: s0_2,
            delta: Double
        ): Boolean? {
            var bigDecimal: BigDecimal? = null
            var bigDecimal2: BigDecimal? = null
            var bigDecimal3: BigDecimal? = null
            Preconditions.checkNotNull(comparison)
            if (comparison.p()) {
                if (comparison.z() != 1) {
                    if (if (comparison.z() == 5) {
                            comparison.u() && comparison.w()
                        } else {
                            comparison.s()
                        }
                    ) {
                        // Type 5 is a range with two bounds from v() and x(); every other type
                        // takes one operand from t(). Any bound that fails isNumeric or BigDecimal
                        // parsing gives null.
                        val filterType: Int = comparison.z()
                        if (comparison.z() == 5) {
                            if (!NumberValidator.isNumeric(comparison.v()) || !NumberValidator.isNumeric(
                                    comparison.x()
                                )
                            ) {
                                return null
                            }
                            try {
                                bigDecimal = BigDecimal(comparison.v())
                                bigDecimal2 = BigDecimal(comparison.x())
                            } catch (unused: NumberFormatException) {
                                return null
                            }
                        } else {
                            if (!NumberValidator.isNumeric(comparison.t())) {
                                return null
                            }
                            try {
                                bigDecimal3 = BigDecimal(comparison.t())
                            } catch (unused: NumberFormatException) {
                                return null
                            }
                        }
                        if (if (filterType == 5) {
                                bigDecimal != null
                            } else {
                                bigDecimal3 != null
                            }
                        ) {
                            // Branches: 2 less than, 3 greater than, 4 equal, 5 inclusive range.
                            // Type 1 was excluded above, and any other type returns null.
                            when (filterType - 1) {
                                1 -> if (bigDecimal3 != null) {
                                    return number.compareTo(bigDecimal3) < 0
                                }
                                2 -> if (bigDecimal3 != null) {
                                    return number.compareTo(bigDecimal3) > 0
                                }
                                3 -> if (bigDecimal3 != null) {
                                    // A non-zero delta widens equality to an open band of twice
                                    // delta on each side: operand 10 with delta 0.5 accepts 10.9
                                    // but rejects 11 and 9.
                                    if (delta != 0.0) {
                                        return number.compareTo(
                                            bigDecimal3.subtract(
                                                BigDecimal(delta).multiply(BigDecimal(2))
                                            )
                                        ) > 0 && number.compareTo(
                                            bigDecimal3.add(
                                                BigDecimal(delta).multiply(BigDecimal(2))
                                            )
                                        ) < 0
                                    }
                                    return number.compareTo(bigDecimal3) == 0
                                }
                                // Both bounds are inclusive, so bounds 1 and 5 accept both 1 and
                                // 5; bigDecimal2 was parsed together with bigDecimal, so it is set
                                // here.
                                4 -> if (bigDecimal != null) {
                                    return number.compareTo(bigDecimal) >= 0 &&
                                        number.compareTo(bigDecimal2!!) <= 0
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Propagates null and otherwise inverts obj when bool is true: xor(true, true) is false,
         * xor(false, true) is true, and xor(x, false) is x.
         */
        @JvmStatic
        fun xor(obj: Boolean?, bool: Boolean): Boolean? {
            if (obj == null) {
                return null
            }
            return obj != bool
        }
    }
}
