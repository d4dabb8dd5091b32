/*
 * Builds and evaluates a new exp4j expression on each call. Malformed input makes exp4j throw
 * rather than return a value.
 */
package calc

import net.objecthunter.exp4j.ExpressionBuilder

/** Evaluates an arithmetic expression: + - * / ^, parentheses, sqrt and the other usual functions, pi and e. */
object Calculator {
    fun evaluate(expression: String): Double = ExpressionBuilder(expression).build().evaluate()
}
