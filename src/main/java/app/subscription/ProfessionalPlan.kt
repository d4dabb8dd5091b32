/*
 * Holds a plan title with two colors stored as Long values, comparing them with s_2.c and printing
 * them through s_2.i.
 */
package app.subscription

import v0.s_2

class ProfessionalPlan(
    val title: String,
    val color1: Long,
    val color2: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalPlan) return false

        return title == other.title
            && s_2.c(color1, other.color1)
            && s_2.c(color2, other.color2)
    }

    /**
     * Combines the title's hash with both raw Long colors, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        val stable = s_2.j
        result = 31 * result + color1.hashCode()
        result = 31 * result + color2.hashCode()
        return result
    }

    override fun toString(): String {
        val c1 = s_2.i(color1)
        val c2 = s_2.i(color2)
        return "ProfessionalPlanModel(title=$title, color1=$c1, color2=$c2)"
    }
}
