/*
 * Persists a terms record with six properties (id, content, color, createdAt, updatedAt, version)
 * through the Realm Kotlin native interop layer. The companion gives the runtime this class's
 * name, a map from field names to Kotlin types and properties, id as the primary key, a schema
 * list and a factory for blank instances. Each accessor first checks
 * io_realm_kotlin_objectReference. With no reference it uses the backing field. With a reference,
 * reads fetch a realm_value_t by property key and treat type 0 as null, and writes convert the
 * value and call realmcJNI.realm_set_value. Scalar setters reject writes to the primary key, and
 * the content setter imports an unmanaged TermsContent before linking it.
 */
package august.fizika.data.terms

import E3.i_2
import F3.a5_2
import F3.v5
import F5.c_2
import G5.a_2
import G5.h
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import t5.e_2
import w5.V_2
import w5.b0_2
import w5.d0_2
import w5.e0_2
import w5.k0_2

/**
 * Realm object for the terms. While unmanaged the values live in the backing fields;
 * once an object reference is attached, every accessor reads and writes the stored object.
 */
class TermsRealmModel : h, d0_2 {

    /**
     * The companion holds the class-level description the runtime reads: reflected class, stored
     * class name, field map, primary key, class kind, schema and a no-argument factory.
     */
    companion object : V_2 {

        override val io_realm_kotlin_class: KClass<*> = TermsRealmModel::class

        override val io_realm_kotlin_className: String = "TermsRealmModel"

        /**
         * Keys must match the names used in the schema below and the strings each accessor looks
         * up, so renaming a property means changing all three places. content maps to TermsContent
         * instead of a primitive type because it holds a link to another object.
         */
        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<TermsRealmModel, *>>> = mapOf(
            "id" to (String::class to TermsRealmModel::id),
            "content" to (TermsContent::class to TermsRealmModel::content),
            "color" to (Int::class to TermsRealmModel::color),
            "createdAt" to (String::class to TermsRealmModel::createdAt),
            "updatedAt" to (String::class to TermsRealmModel::updatedAt),
            "version" to (Int::class to TermsRealmModel::version)
        )

        /**
         * id is the primary key here, and the schema also names "id" as the primary key in its
         * class info.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<TermsRealmModel, String> = TermsRealmModel::id

        override val io_realm_kotlin_classKind: c_2 = c_2.STANDARD

        override fun io_realm_kotlin_schema(): Any {
            val classKey = p_2.c()
            // The class info carries the stored class name and "id" as the primary key name. These
            // must agree with io_realm_kotlin_className and io_realm_kotlin_primaryKey above.
            val classInfo = io.realm.kotlin.internal.interop.b_2("TermsRealmModel", "id", 6L, 0L, classKey, 0)
            val stringType = o_2.RLM_PROPERTY_TYPE_STRING
            val noCollection = io.realm.kotlin.internal.interop.d_2.RLM_COLLECTION_TYPE_NONE
            // id is the only property whose last flag is true, and it is the same property named
            // as the primary key in the class info.
            val idProperty = F3.s_2.a("id", stringType, noCollection, null, false, true)
            // content is the only property with the object type and a target class, TermsContent,
            // which the content accessors also pass when reading and importing.
            val contentProperty = F3.s_2.a("content", o_2.RLM_PROPERTY_TYPE_OBJECT, noCollection, TermsContent::class, true, false)
            val intType = o_2.RLM_PROPERTY_TYPE_INT
            val colorProperty = F3.s_2.a("color", intType, noCollection, null, false, false)
            val createdAtProperty = F3.s_2.a("createdAt", stringType, noCollection, null, false, false)
            val updatedAtProperty = F3.s_2.a("updatedAt", stringType, noCollection, null, false, false)
            val versionProperty = F3.s_2.a("version", intType, noCollection, null, false, false)
            // The schema lists the properties in the same order as the field map.
            val list = listOf(
                idProperty,
                contentProperty,
                colorProperty,
                createdAtProperty,
                updatedAtProperty,
                versionProperty
            )
            return B5.d_2(classInfo, list)
        }

        /**
         * A new instance has no object reference, so it starts unmanaged with "", 0 and null
         * defaults until the runtime attaches it.
         */
        override fun io_realm_kotlin_newInstance(): Any =
            TermsRealmModel()
    }

    /**
     * Null means unmanaged. Every accessor tests this first and then chooses between the backing
     * field and the native object.
     */
    override var io_realm_kotlin_objectReference: e0_2? = null

    var id: String = ""
        get() {
            // When unmanaged, the backing field is returned without any native call.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata = objectReference.t.b("id")
            val objectPointer = objectReference.s
            val realmValue = realm_value_t()
            val pointer = objectPointer.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            realmcJNI.realm_get_value(pointer, propertyMetadata.d, valuePointer, realmValue)
            // A stored value of type 0 is read as null. nullFlag then becomes 1 and storedValue
            // null, and the flag can only be 0 or 1.
            val nullFlag = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0) 1 else 0
            val storedValue: realm_value_t? = when (nullFlag) {
                1 -> null
                0 -> realmValue
                else -> throw i_2(0)
            }
            val text: String? = if (storedValue != null) {
                realmcJNI.realm_value_t_string_get(storedValue.a, storedValue)
            } else {
                null
            }
            // id is non-nullable, so a stored null makes this assertion throw a
            // NullPointerException instead of returning an empty string.
            return text!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            // Before attachment, writes only update the field. The runtime is left to copy them in
            // later.
            if (objectReference == null) {
                field = value
                return
            }
            objectReference.a()
            val classMetadata = objectReference.t
            val propertyMetadata = classMetadata.b("id")
            val primaryKeyMetadata = classMetadata.f
            val primaryKey: n_2? = if (primaryKeyMetadata != null) n_2(primaryKeyMetadata.d) else null
            val propertyKey = propertyMetadata.d
            // The written property's key is compared with the class's primary key. For id they are
            // always equal when the class reports a primary key, so assigning id on a managed
            // object throws. The other scalar setters pass this check because their keys differ
            // from id's key.
            if (primaryKey != null && n_2.a(propertyKey, primaryKey)) {
                val primaryKeyProperty = classMetadata.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    d2.a_2.n(
                        StringBuilder("Cannot update primary key property '")
                            .append(objectReference.o).append('.'),
                        primaryKeyProperty.b,
                        '\''
                    )
                )
            }
            // w0 turns the String into a realm_value_t. The native set passes false as its last
            // argument, and q0 is called on the converter only after the set.
            val converter = d2.a_2.h()
            val realmValue = converter.w0(value)
            val pointer = objectReference.s.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            converter.q0()
        }

    var content: TermsContent? = null
        get() {
            // Unlike the scalar getters, this getter calls objectReference.a() before reading.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            objectReference.a()
            val propertyMetadata = objectReference.t.b("content")
            val objectPointer = objectReference.s
            val realmValue = realm_value_t()
            val pointer = objectPointer.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            val propertyKey = propertyMetadata.d
            realmcJNI.realm_get_value(pointer, propertyKey, valuePointer, realmValue)
            // Type 0 means no linked object, so the getter returns null. Otherwise the link is
            // read again into a fresh realm_value_t and passed to v5.f with TermsContent and the
            // reference's r and q.
            val linkedObject: d0_2? = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0) {
                null
            } else {
                val linkValue = realm_value_t()
                realmcJNI.realm_get_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, linkValue.a, linkValue)
                v5.f(p_2.a(linkValue), TermsContent::class, objectReference.r, objectReference.q)
            }
            // The result of v5.f is cast to TermsContent, so a link to any other class would throw
            // a ClassCastException here.
            return linkedObject as TermsContent?
        }
        set(value) {
            // realmObject starts as the given value and is replaced by the imported copy when the
            // value is unmanaged.
            var realmObject: a_2? = value
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            val updatePolicy = e_2.ALL
            // A fresh cache is made on every assignment and passed to the import, so nothing
            // carries over between assignments.
            val cache = LinkedHashMap<a_2, a_2>()
            objectReference.a()
            val propertyMetadata = objectReference.t.b("content")
            objectReference.a()
            // There are three cases. Null stores an empty link. An object that is already attached
            // must share this reference's q, or the setter throws the outdated-object error. An
            // unmanaged object is copied in through k0_2.a with the e_2.ALL policy, using
            // owner.p().
            if (value != null) {
                val contentReference = value.io_realm_kotlin_objectReference
                val owner = objectReference.q
                if (contentReference != null) {
                    if (contentReference.q != owner) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    val liveRealm = owner.p()
                    realmObject = k0_2.a(objectReference.r, liveRealm, value, updatePolicy, cache)
                }
            } else {
                realmObject = null
            }
            // v5.c yields the object reference of the object being linked, and a null object stays
            // null so the stored link is cleared.
            val linkedReference: e0_2? = if (realmObject != null) v5.c(realmObject) else null
            val converter = X4.h(0.toByte(), 15)
            val realmValue = converter.v0(linkedReference)
            val pointer = objectReference.s.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            // The link is written with the same realm_set_value call the scalar setters use, and
            // q0 follows it.
            realmcJNI.realm_set_value(pointer, propertyMetadata.d, valuePointer, realmValue, false)
            converter.q0()
        }

    var color: Int = 0
        get() {
            // Integer fields are read as Long and narrowed below.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata = objectReference.t.b("color")
            val objectPointer = objectReference.s
            val realmValue = realm_value_t()
            val pointer = objectPointer.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            realmcJNI.realm_get_value(pointer, propertyMetadata.d, valuePointer, realmValue)
            val nullFlag = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0) 1 else 0
            val storedValue: realm_value_t? = when (nullFlag) {
                1 -> null
                0 -> realmValue
                else -> throw i_2(0)
            }
            val longValue: Long? = if (storedValue != null) {
                realmcJNI.realm_value_t_integer_get(storedValue.a, storedValue)
            } else {
                null
            }
            // toInt keeps the low 32 bits. A stored 4294967297 comes back as 1, and 2147483648
            // comes back as -2147483648.
            val result: Int? = if (longValue != null) longValue.toInt() else null
            // A null stored value makes this assertion throw a NullPointerException, because color
            // is non-nullable.
            return result!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            // The Int is widened to Long before storing, so every Int value round-trips through
            // the getter unchanged.
            val numberValue: Long = value.toLong()
            objectReference.a()
            val classMetadata = objectReference.t
            val propertyMetadata = classMetadata.b("color")
            val primaryKeyMetadata = classMetadata.f
            val primaryKey: n_2? = if (primaryKeyMetadata != null) n_2(primaryKeyMetadata.d) else null
            val propertyKey = propertyMetadata.d
            // color's key differs from the primary key id, so this check passes and the write goes
            // ahead.
            if (primaryKey != null && n_2.a(propertyKey, primaryKey)) {
                val primaryKeyProperty = classMetadata.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    d2.a_2.n(
                        StringBuilder("Cannot update primary key property '")
                            .append(objectReference.o).append('.'),
                        primaryKeyProperty.b,
                        '\''
                    )
                )
            }
            val converter = d2.a_2.h()
            val objectPointer = objectReference.s
            if ((numberValue as Any) is ByteArray) {
                val realmValue = converter.i0(numberValue as Any as ByteArray)
                val pointer = objectPointer.`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            } else {
                // r0 wraps the Long as an integer realm_value_t for the native set.
                val realmValue = converter.r0(numberValue)
                val pointer = objectPointer.`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            }
            // q0 is called once after whichever branch ran.
            converter.q0()
        }

    var createdAt: String = ""
        get() {
            // Same read path as id. A stored null ends in the non-null assertion below.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata = objectReference.t.b("createdAt")
            val objectPointer = objectReference.s
            val realmValue = realm_value_t()
            val pointer = objectPointer.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            realmcJNI.realm_get_value(pointer, propertyMetadata.d, valuePointer, realmValue)
            val nullFlag = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0) 1 else 0
            val storedValue: realm_value_t? = when (nullFlag) {
                1 -> null
                0 -> realmValue
                else -> throw i_2(0)
            }
            val text: String? = if (storedValue != null) {
                realmcJNI.realm_value_t_string_get(storedValue.a, storedValue)
            } else {
                null
            }
            // createdAt is non-nullable, so a stored null throws here.
            return text!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            // Unlike id, createdAt is not the primary key, so managed writes pass the check and go
            // through w0.
            objectReference.a()
            val classMetadata = objectReference.t
            val propertyMetadata = classMetadata.b("createdAt")
            val primaryKeyMetadata = classMetadata.f
            val primaryKey: n_2? = if (primaryKeyMetadata != null) n_2(primaryKeyMetadata.d) else null
            val propertyKey = propertyMetadata.d
            if (primaryKey != null && n_2.a(propertyKey, primaryKey)) {
                val primaryKeyProperty = classMetadata.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    d2.a_2.n(
                        StringBuilder("Cannot update primary key property '")
                            .append(objectReference.o).append('.'),
                        primaryKeyProperty.b,
                        '\''
                    )
                )
            }
            val converter = d2.a_2.h()
            val realmValue = converter.w0(value)
            val pointer = objectReference.s.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            // The string is stored with the false flag, and q0 follows it, in the same order as
            // id.
            realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            converter.q0()
        }

    var updatedAt: String = ""
        get() {
            // This getter reads the string value stored under the "updatedAt" property key.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata = objectReference.t.b("updatedAt")
            val objectPointer = objectReference.s
            val realmValue = realm_value_t()
            val pointer = objectPointer.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            realmcJNI.realm_get_value(pointer, propertyMetadata.d, valuePointer, realmValue)
            val nullFlag = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0) 1 else 0
            val storedValue: realm_value_t? = when (nullFlag) {
                1 -> null
                0 -> realmValue
                else -> throw i_2(0)
            }
            val text: String? = if (storedValue != null) {
                realmcJNI.realm_value_t_string_get(storedValue.a, storedValue)
            } else {
                null
            }
            // A stored null makes this assertion throw, as it does for the other String fields.
            return text!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            // This setter differs from createdAt's only in the property name it looks up.
            objectReference.a()
            val classMetadata = objectReference.t
            val propertyMetadata = classMetadata.b("updatedAt")
            val primaryKeyMetadata = classMetadata.f
            val primaryKey: n_2? = if (primaryKeyMetadata != null) n_2(primaryKeyMetadata.d) else null
            val propertyKey = propertyMetadata.d
            if (primaryKey != null && n_2.a(propertyKey, primaryKey)) {
                val primaryKeyProperty = classMetadata.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    d2.a_2.n(
                        StringBuilder("Cannot update primary key property '")
                            .append(objectReference.o).append('.'),
                        primaryKeyProperty.b,
                        '\''
                    )
                )
            }
            val converter = d2.a_2.h()
            val realmValue = converter.w0(value)
            val pointer = objectReference.s.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            // The value goes through w0 and realm_set_value, and q0 is called afterwards.
            realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            converter.q0()
        }

    var version: Int = 0
        get() {
            // version is read with the same Long read and narrowing as color.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata = objectReference.t.b("version")
            val objectPointer = objectReference.s
            val realmValue = realm_value_t()
            val pointer = objectPointer.`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.B_2.a
            val valuePointer = realmValue.a
            realmcJNI.realm_get_value(pointer, propertyMetadata.d, valuePointer, realmValue)
            val nullFlag = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0) 1 else 0
            val storedValue: realm_value_t? = when (nullFlag) {
                1 -> null
                0 -> realmValue
                else -> throw i_2(0)
            }
            val longValue: Long? = if (storedValue != null) {
                realmcJNI.realm_value_t_integer_get(storedValue.a, storedValue)
            } else {
                null
            }
            // A stored 4294967296 narrows to 0 here.
            val result: Int? = if (longValue != null) longValue.toInt() else null
            return result!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            // Widening to Long keeps negative versions. For example, -1 is stored as -1.
            val numberValue: Long = value.toLong()
            objectReference.a()
            val classMetadata = objectReference.t
            val propertyMetadata = classMetadata.b("version")
            val primaryKeyMetadata = classMetadata.f
            val primaryKey: n_2? = if (primaryKeyMetadata != null) n_2(primaryKeyMetadata.d) else null
            val propertyKey = propertyMetadata.d
            // Like color, version is not the primary key, so the check passes.
            if (primaryKey != null && n_2.a(propertyKey, primaryKey)) {
                val primaryKeyProperty = classMetadata.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    d2.a_2.n(
                        StringBuilder("Cannot update primary key property '")
                            .append(objectReference.o).append('.'),
                        primaryKeyProperty.b,
                        '\''
                    )
                )
            }
            val converter = d2.a_2.h()
            val objectPointer = objectReference.s
            if ((numberValue as Any) is ByteArray) {
                val realmValue = converter.i0(numberValue as Any as ByteArray)
                val pointer = objectPointer.`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            } else {
                // r0 converts the widened Long for storage.
                val realmValue = converter.r0(numberValue)
                val pointer = objectPointer.`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_set_value(pointer, propertyKey, realmValue.a, realmValue, false)
            }
            // q0 is called after the store, as in every other setter.
            converter.q0()
        }

    /**
     * Identity is true at once and a different runtime class is false. Otherwise equality needs
     * a5_2.a(other) to be true and both a5_2.b and v5.b to give equal results for the two objects.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else if (other == null || javaClass != other.javaClass) {
        false
    } else {
        val otherObject = other as a_2
        a5_2.a(
            otherObject
        ) && a5_2.b(this) == a5_2.b(
            otherObject
        ) && v5.b(this) == v5.b(otherObject)
    }

    /**
     * The hash code comes from b0_2.e.
     */
    override fun hashCode(): Int = b0_2.e(
        this
    )

    /**
     * The string form comes from b0_2.f.
     */
    override fun toString(): String = b0_2.f(
        this
    )
}
