/*
 * Checks that EmptyActivity starts under the app's own MyApplication and is still running once
 * Compose goes idle.
 */
package august.fizika

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<EmptyActivity>()

    @Test
    fun reportScreenStartsUnderTheApplication() {
        // Waiting for idle lets the first composition finish before the checks, so a finish during
        // setup would be caught.
        compose.waitForIdle()
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertTrue(!compose.activity.isFinishing)
    }
}
