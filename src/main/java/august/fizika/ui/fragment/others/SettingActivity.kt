/*
 * Sets the activity's content to the Compose settings screen drawn by SettingsContent, with no
 * other state or events.
 */
package august.fizika.ui.fragment.others

import android.os.Bundle
import androidx.activity.compose.setContent
import app.screens.SettingsContent
import august.fizika.ui.LocaleActivity

class SettingActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingsContent(this).drawContent()
        }
    }
}
