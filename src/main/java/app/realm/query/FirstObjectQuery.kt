/*
 * Wraps an already parsed native query pointer to fetch its first matching object. findFirst asks
 * the native layer for the first row, requires the returned value to be a link, and turns that
 * link into a managed object through ObjectFactory with the same class info, mediator and realm
 * reference; no match yields null. close runs the same lookup and closes the found object's
 * reference, and does nothing when there is no match or no reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.query

import api.Closeable
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import meta.ClassInfo
import store.Deleteable
import store.ManagedObject
import store.RealmReference
import support.MultiHandle
import util.ObjectFactory

class FirstObjectQuery(
    val mediator: MultiHandle,
    val clazz: ClassInfo,
    val queryPointer: LongPointerWrapper<*>,
    val realmReference: RealmReference
) : Deleteable, Closeable {

    fun findFirst(): ManagedObject? {
        val value = realm_value_t()
        val found = booleanArrayOf(false)
        realmcJNI.realm_query_find_first(queryPointer.ptr, value.a, value, found)
        // found[0] is the native out-flag for a match, and value is only inspected when it is set.
        val link = if (!found[0]) {
            null
        } else {
            // 10 is the native type code of a link
            if (realmcJNI.realm_value_t_type_get(value.a, value) != 10) {
                throw IllegalStateException(
                    "Query did not return link but " + realmcJNI.realm_value_t_type_get(value.a, value)
                )
            }
            p_2.a(value)
        }
        if (link == null) {
            return null
        }
        return ObjectFactory.create(link, clazz, mediator, realmReference)
    }

    override fun close() {
        val managedObject = findFirst()
        if (managedObject != null) {
            val objectReference = managedObject.io_realm_kotlin_objectReference
            if (objectReference != null) {
                objectReference.close()
            }
        }
    }
}
