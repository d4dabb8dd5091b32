/*
 * Immutable data classes describing a list of formulas, each nesting its Content and Calculator;
 * they hold values only and carry no logic.
 */
package august.fizika.data.formuls

data class FormulaRetroModel(
    val formulas: List<FormulaData>,
) {
    /**
     * createdAt and updatedAt are kept as plain strings, with no parsing.
     */
    data class FormulaData (
        val _id: String,
        val content: Content,
        val category: Int,
        val calculator: Calculator,
        val color: Int,
        val createdAt: String,
        val updatedAt: String,
        val __v: Int
    )

    data class Content(
        val formulaName: String,
        val variables: List<String>,
        val formula: String,
        val description: String,
        val _id: String
    )

    /**
     * variablesMap is a single String rather than a map, and nothing here parses it.
     */
    data class Calculator(
        val variableNames: List<String>,
        val variablesMap: String,
        val _id: String
    )
}
