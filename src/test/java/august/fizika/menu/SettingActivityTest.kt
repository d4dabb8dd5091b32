/*
 * Opens the Compose SettingActivity and checks that every row is present, and that the
 * Professional and App language rows start the paywall and the language screen.
 */
package august.fizika.menu

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import august.fizika.ui.fragment.others.Language.ChangeLanguageActivity
import august.fizika.ui.fragment.others.SettingActivity
import august.fizika.ui.professional3.Subscription3ActivityStatic
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<SettingActivity>()

    @Test
    fun settingsShowAllRowsAndOpenThePaywallAndTheLanguageScreen() {
        for (text in listOf("Professional", "App language", "Physics reference", "Rate the app", "Privacy policy",
            "Terms of use", "Version", "2.4.5")) {
            // performScrollTo brings rows below the fold into view first. It fails if no node has
            // the text, so this also proves each row exists.
            compose.onNodeWithText(text).performScrollTo().assertExists()
        }
        // The shadow application records started activities in order. Each nextStartedActivity
        // call takes the oldest one not yet read.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        compose.onNodeWithText("Professional").performScrollTo().performClick()
        assertEquals(Subscription3ActivityStatic::class.java.name, started.nextStartedActivity.component?.className)
        compose.onNodeWithText("App language").performScrollTo().performClick()
        assertEquals(ChangeLanguageActivity::class.java.name, started.nextStartedActivity.component?.className)
    }
}
