package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The getter returns the stored string as it is and never parses it as a timestamp.
 */
internal object UpdatedAtField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "updatedAt", "getUpdatedAt()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).updatedAt
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).updatedAt = value as String
    }
}
