/*
 * Taps a language on the Compose ChangeLanguageActivity and checks three things: the choice is
 * stored in "language_prefs", the app restarts through its launcher entry with a cleared task, and
 * the restarted activity's configuration uses that language.
 */
package august.fizika.menu

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import august.fizika.EmptyActivity
import august.fizika.ui.fragment.others.Language.ChangeLanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest {
    @get:Rule
    val compose = createAndroidComposeRule<ChangeLanguageActivity>()
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun choosingALanguageStoresItAndRestartsTheAppInIt() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher screen is not in this manifest yet: a stand-in launcher entry for the restart.
        val launcher = ComponentName(app, EmptyActivity::class.java)
        // The restart looks up the launcher activity, so EmptyActivity is registered with a
        // MAIN/LAUNCHER filter for that lookup to find it.
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        compose.onNodeWithText("Deutsch").performClick()

        assertEquals("de", app.getSharedPreferences("language_prefs", Context.MODE_PRIVATE).getString("app_language", null))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(launcher, restart.component)
        // Only these two flag bits are masked out and compared. Other flags on the intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Building an activity from the captured restart intent shows the stored language is
        // applied at startup: its configuration locale is "de".
        val restarted = Robolectric.buildActivity(EmptyActivity::class.java, restart).setup().get()
        assertEquals("de", restarted.resources.configuration.locales[0].language)
    }
}
