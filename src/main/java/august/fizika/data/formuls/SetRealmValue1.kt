@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package august.fizika.data.formuls

import io.realm.kotlin.internal.interop.B_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.u_2

import kotlin.jvm.functions.Function1

import w5.e0_2

/**
 * Writes a raw realm value into the property [key] of [obj].
 */
class SetRealmValue1(
    val obj: e0_2,
    val key: Long
): Function1<u_2, Unit> {
    override fun invoke(value: u_2) = setValue(value.a)

    fun setValue(realmValue: realm_value_t) {
        val objPointer = obj.s.ptr
        // Value is unused; only the static read is performed
        B_2.a
        // Passes the struct together with its field a. Nothing here checks that the value's type
        // matches the property at key.
        realmcJNI.realm_set_value(
            objPointer,
            key,
            realmValue.a,
            realmValue,
            false
        )
    }
}
