/*
 * Stores a child object, supplied by the invocation argument, in property key of obj. A child
 * whose v5.c result is null first goes through k0_2.a with the update policy and cache. A child
 * whose result has a q other than obj.q is rejected. Any other child is written as is through
 * realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package august.fizika.data.formuls

import F3.v5

import G5.a_2
import G5.d_2

import X4.h

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import kotlin.jvm.functions.Function1

import t5.e_2

import w5.B_2
import w5.e0_2
import w5.f0_2
import w5.k0_2

/**
 * Stores an object in the property [key] of [obj], importing it first when it is not managed yet.
 */
class SetLinkedObject(
    private val obj: e0_2,
    private val key: Long,
    private val updatePolicy: e_2,
    private val cache: Map<Long, Any>
) : Function1<d_2, Unit> {
    override operator fun invoke(realmValue: d_2) {
        var managedChild = (realmValue as B_2).k(a_2::class)
        obj.a()
        val newParentRealmReference = v5.c(managedChild)
        val parentRealmReference: f0_2 = obj.q
        if (newParentRealmReference != null) {
            // Only a child tied to the same obj.q is written directly; any other non-null result
            // throws before realm_set_value is reached.
            if (newParentRealmReference.q != parentRealmReference) {
                throw IllegalArgumentException(
                    """Cannot import an outdated object. Use findLatest(object) to find an
up-to-date version of the object in the given context before importing
it."""
                )
            }
        } else {
            val schema = parentRealmReference.p()
            managedChild = k0_2.a(
                obj.r,
                schema,
                managedChild,
                updatePolicy,
                cache
            )
        }
        // Recomputed because managedChild may have been replaced by the k0_2.a result in the else
        // branch.
        val cInfo = v5.c(managedChild)
        val tx = h(0.toByte(), 15)
        val cValue: realm_value_t = tx.v0(cInfo)
        val objPointer = obj.s.ptr
        // Value is unused; only the static read is performed
        io.realm.kotlin.internal.interop.B_2.a
        realmcJNI.realm_set_value(
            objPointer,
            key,
            cValue.a,
            cValue,
            false
        )
        // Called last, after realm_set_value has used cValue, which tx produced.
        tx.q0()
    }
}
