package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object VersionField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "version", "getVersion()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).version
    }

    /**
     * Any Number is narrowed with toInt, so a Long above Int.MAX_VALUE wraps instead of failing.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).version = (value as Number).toInt()
    }
}
