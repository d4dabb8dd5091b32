/*
 * Sets the activity's content to the Compose screen drawn by AboutAppContent, with no other state
 * or events.
 */
package august.fizika.ui.fragment.others

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import app.screens.AboutAppContent

class AboutApp : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AboutAppContent(this).drawContent()
        }
    }
}
