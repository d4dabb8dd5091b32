/*
 * Opens the Compose AboutApp activity and checks that the app name, the version line and the start
 * of the description are on screen.
 */
package august.fizika.menu

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import august.fizika.ui.fragment.others.AboutApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutAppTest {
    @get:Rule
    val compose = createAndroidComposeRule<AboutApp>()

    @Test
    fun aboutShowsTheAppAndItsVersion() {
        compose.onNodeWithText("Physics: formulas and terms").assertExists()
        compose.onNodeWithText("Version 2.4.5").assertExists()
        // substring = true matches a node whose text only begins with this phrase.
        compose.onNodeWithText("Physics gathers the formulas", substring = true).assertExists()
    }
}
