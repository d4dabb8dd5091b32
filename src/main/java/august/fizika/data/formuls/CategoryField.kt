/*
 * Untyped get and set access to the Int category of a FormulaRealmModel.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CategoryField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "category", "getCategory()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).category
    }

    /**
     * Any Number is accepted and narrowed by toInt, so 3.7 is stored as 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).category = (value as Number).toInt()
    }
}
