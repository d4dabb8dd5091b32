/*
 * Untyped get and set access to the String createdAt property of a FormulaRealmModel.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CreatedAtField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "createdAt", "getCreatedAt()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).createdAt
    }

    /**
     * A non-String value, null included, makes the cast throw before anything is stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).createdAt = value as String
    }
}
