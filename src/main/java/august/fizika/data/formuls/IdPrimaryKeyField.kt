/*
 * Reads and writes the String id of a FormulaRealmModel in the same way as IdField, under a
 * separate name.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdPrimaryKeyField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).id = value as String
    }
}
