/*
 * Untyped read and write access to the String id of a FormulaRealmModel.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).id
    }

    /**
     * A receiver or value of the wrong type makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).id = value as String
    }
}
