/*
 * Starts the density table screen under Robolectric and checks its title, a shown value of 1000,
 * and that the name read from each string id in a fixed range can be scrolled into view and is
 * displayed.
 */
package august.fizika.ui.fragment.tables

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import august.fizika.ui.fragment.tables.Density.DensityTableActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DensityTableActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<DensityTableActivity>()

    @Test
    fun showsAllFortyTwoSubstances() {
        compose.onNodeWithText("Density of substances").assertIsDisplayed()
        compose.onNodeWithText("1000").assertIsDisplayed()
        // The range holds 2131689629 − 2131689588 + 1 = 42 ids, the count the test name gives;
        // each is turned into text with getString.
        for (id in 2131689588..2131689629) {
            val name = compose.activity.getString(id)
            // Scrolling first is needed because a row below the visible area does not count as
            // displayed; onNode also needs exactly one node with a scroll action on screen.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
            compose.onNodeWithText(name).assertIsDisplayed()
        }
    }
}
