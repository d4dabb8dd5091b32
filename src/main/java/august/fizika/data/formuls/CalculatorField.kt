/*
 * Lets code holding an untyped receiver read and write the calculator property of a
 * FormulaRealmModel, with the JVM getter signature naming that property.
 */
package august.fizika.data.formuls

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CalculatorField : MutablePropertyReference1Impl(FormulaRealmModel::class.java, "calculator", "getCalculator()Laugust/fizika/data/formuls/FormulaCalculator;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormulaRealmModel).calculator
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormulaRealmModel).calculator = value as FormulaCalculator
    }
}
