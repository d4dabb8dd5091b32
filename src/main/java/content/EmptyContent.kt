/*
 * Fills the whole window with an empty Material Surface inside AppTheme, with dark theme and
 * dynamic colour both off.
 */
package content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The report screen: an empty surface in the app's theme. */
@Composable
fun EmptyContent() {
    AppTheme(false, false) {
        Surface(Modifier.fillMaxSize()) {}
    }
}
