/*
 * Checks the boiling temperature screen's two-way selector: it opens on liquids, Gases swaps in a
 * list with Helium at -268.9 and no Water, and Liquids brings back 100 and removes Helium again.
 */
package august.fizika.ui.fragment.tables

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import august.fizika.ui.fragment.tables.Boiling.TempBoilingActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TempBoilingActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<TempBoilingActivity>()

    @Test
    fun selectorSwitchesBetweenLiquidsAndGases() {
        compose.onNodeWithText("Water").assertIsDisplayed()
        compose.onNodeWithText("Gases").performClick()
        compose.onNodeWithText("-268.9").assertIsDisplayed()
        compose.onNodeWithText("Helium").assertIsDisplayed()
        // assertDoesNotExist needs the other list to leave the node tree entirely; rows that are
        // only hidden or scrolled away would still fail it.
        compose.onNodeWithText("Water").assertDoesNotExist()
        compose.onNodeWithText("Liquids").performClick()
        compose.onNodeWithText("100").assertIsDisplayed()
        compose.onNodeWithText("Helium").assertDoesNotExist()
    }
}
