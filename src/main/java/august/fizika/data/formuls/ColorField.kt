/*
 * Untyped read and write access to the Int color of a FormulaRealmModel.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ColorField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "color", "getColor()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).color
    }

    /**
     * Narrows any Number with toInt, so a Long 4294967298 becomes 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).color = (value as Number).toInt()
    }
}
