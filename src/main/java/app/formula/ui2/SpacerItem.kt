/*
 * Adds a fixed 100 dp empty gap as a lazy grid item; as an object, one shared instance serves
 * every call.
 */
package app.formula.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Пустой отступ высотой 100 dp.
object SpacerItem {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
