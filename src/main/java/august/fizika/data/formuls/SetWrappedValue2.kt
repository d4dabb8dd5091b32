/*
 * Performs one write into property key of obj when invoked, using only the captured fields, and
 * hands back the q5.c result as its own.
 */
package august.fizika.data.formuls

import F3.q5
import F3.t5_2

import G5.d_2

import io.realm.kotlin.internal.interop.i_2

import kotlin.jvm.functions.Function1

import t5.e_2

import w5.B_2
import w5.e0_2

/**
 * Writes the elements held by [value] into the property [key] of [obj].
 */
class SetWrappedValue2(
    val obj: e0_2,
    val key: Long,
    val value: Any?,
    val updatePolicy: e_2,
    val cache: Map<Long, Any>
): Function1<d_2, Any?> {
    override fun invoke(linkTarget: d_2) = setWrappedValue(value)

    internal fun setWrappedValue(
        value: Any?,
    ): Any? {
        val propertyDetailsSwitch =
            i_2.o(obj.s, key)
        i_2.l(
            propertyDetailsSwitch,
        )

        // A value of any type other than B_2 throws here, after i_2.o and i_2.l have run.
        return q5.c(
            t5_2.b(obj.r, obj.q, propertyDetailsSwitch, false, false),
            0,
            (value as B_2).g(),
            updatePolicy,
            cache
        )
    }
}
