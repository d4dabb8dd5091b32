/*
 * Carries the target, key, value, policy and cache for one property write and runs that write on
 * invocation, ignoring the invocation argument.
 */
package august.fizika.data.formuls

import F3.s5_2
import F3.u5_2

import G5.d_2

import io.realm.kotlin.internal.interop.i_2

import kotlin.jvm.functions.Function1

import t5.e_2

import w5.B_2
import w5.e0_2

/**
 * Writes the entries held by [value] into the property [key] of [obj].
 */
class SetCollection2(
    val obj: e0_2,
    val key: Long,
    val value: Any?,
    val updatePolicy: e_2,
    val cache: Map<Long, Any>
): Function1<d_2, Unit> {
    override fun invoke(linkTarget: d_2) = setCollection(value)

    private fun setCollection(
        value: Any?
    ) {
        val propertyKey = i_2.n(obj.s, key)
        i_2.e(
            propertyKey,
        )

        // The B_2 cast comes after the i_2.n and i_2.e calls, so a wrong value type throws only
        // once those calls have run.
        s5_2.i(
            u5_2.a(obj.r, obj.q, propertyKey, false, false),
            (value as B_2).d(),
            updatePolicy,
            cache
        )
    }
}
