/*
 * Hosts the main screen. It owns the selected tab, hands it and a setter to MainActivity's
 * content, and draws a blocking dialog on top while the passed flag is true.
 */
package content

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import analytics.Analytics
import app.subscription.ClickAction
import app.tabs.TabId
import august.fizika.MainActivity
import theme.AppTheme

/**
 * The main screen: the selected tab (formulas first) and MainActivity's content for it, in the app's
 * theme. While [isNotGooglePlay] is true, a dialog over it says the app was not installed from Google
 * Play and offers the store page.
 */
@Composable
fun AppContent(activity: MainActivity, isNotGooglePlay: MutableState<Boolean>) {
    // rememberSaveable keeps the chosen tab across configuration changes such as rotation.
    var selected by rememberSaveable { mutableStateOf(TabId.FORMULS) }
    AppTheme(false, false) {
        activity.MainContent(selected) { selected = it }
        if (isNotGooglePlay.value) {
            // This runs in composition, so the event is logged on every recomposition while the
            // flag stays true; the event name carries the flag's value.
            Analytics.getInstance().logEvent("PIRATY_EBANATY_" + isNotGooglePlay.value)
            // onDismissRequest does nothing, so back presses and outside taps leave the dialog up,
            // and only the button acts.
            AlertDialog(
                onDismissRequest = {},
                title = { Text(stringResource(2131689920)) },
                confirmButton = { TextButton(onClick = ClickAction(activity, 9)) { Text("Google Play") } }
            )
        }
    }
}
