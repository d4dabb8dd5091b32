/*
 * Untyped get and set access to the content property of a FormulaRealmModel, typed as
 * FormulaContent.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ContentField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "content", "getContent()Laugust/fizika/data/formuls/FormulaContent;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).content
    }

    /**
     * Any other type, or null, makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).content = value as FormulaContent
    }
}
