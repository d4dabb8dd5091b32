/*
 * Turns a stored colour index into a gradient pair by offsetting from one base colour resource id.
 */
package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The app's palette: a stored colour index 0..9 gives a pair of colours, start and end of a gradient. */
object FormulaColors {
    @Composable
    fun colorsOf(index: Int): Pair<Color, Color> {
        // The pairs are neighbouring colour resources; an index outside 0..9 takes the first pair.
        val start = 2131099714 + 2 * (if (index in 0..9) index else 0)
        // Index 3 reads the ids 6 and 7 past the base; -1 or 10 read the base id and the one after
        // it.
        return colorResource(start) to colorResource(start + 1)
    }
}
