/*
 * Robolectric tests of MainActivity's tabs, searches, cards and menu rows. start launches the
 * activity and waits until its view models hold the server's formula and term lists, so each test
 * begins on a synced, unpaid main screen. Controls are found by text, or by their position among
 * the clickable nodes. The screens they open are read from the intents Robolectric recorded.
 */
package august.fizika

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import august.fizika.data.startServer
import august.fizika.ui.fragment.formuls.FormulaRead
import august.fizika.ui.fragment.others.AboutApp
import august.fizika.ui.fragment.others.SettingActivity
import august.fizika.ui.fragment.formuls.FormulsCategorySimple
import august.fizika.ui.fragment.tables.Density.DensityTableActivity
import august.fizika.ui.fragment.terms.TermsRead
import august.fizika.ui.professional3.Subscription3ActivityStatic
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The server is created with the test instance. JUnit 4 builds one instance per test, so each
     * test has its own server, which stop shuts down.
     */
    private val server = startServer()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun start() {
        Locale.setDefault(Locale.ENGLISH)
        // The view-model factory keeps the first Application it saw; each Robolectric test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Both lists have come from the server and are stored.
        compose.waitUntil(10000) {
            var synced = false
            // onActivity runs the block on the main thread, so the result is copied out through a
            // local var.
            scenario.onActivity { synced = it.formulaViewModel.readFormulaById("f0501") != null && it.termsViewModel.isRecordsInDatabase() }
            synced
        }
    }

    @After
    fun stop() = server.stop()

    private fun clickables() = compose.onAllNodes(hasClickAction())

    /** The tab bar's five tabs are the last clickable items, in TabId order. */
    private fun tab(index: Int) = clickables().let { it[it.fetchSemanticsNodes().size - 5 + index] }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity

    @Test
    fun theFiveTabsShowTheirContent() {
        // Formulas (0) comes last, so the loop also checks going back to the first tab.
        for ((index, title) in listOf(1 to "Terms", 2 to "Calculators", 3 to "Menu", 4 to "Tables", 0 to "Formulas")) {
            tab(index).performClick()
            compose.onNodeWithText(title).assertExists()
        }
        // The Formulas tab is showing now, so the Menu row must be absent until tab 3 is chosen.
        compose.onNodeWithText("Report a problem").assertDoesNotExist()
        tab(3).performClick()
        compose.onNodeWithText("Report a problem").assertExists()
    }

    @Test
    fun theCloseButtonShowsOnlyWhileUnpaid() {
        // Unpaid: the close button (opening the paywall) sits before the five tabs.
        clickables().let { it[it.fetchSemanticsNodes().size - 6] }.performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(Subscription3ActivityStatic::class.java.name, nextStarted().component!!.className)
        // Counting clickables before and after the purchase shows that exactly the close button
        // went away.
        val before = clickables().fetchSemanticsNodes().size
        scenario.onActivity {
            // A month1 purchase with an OK result is handed straight to the view model, with no
            // billing flow.
            it.getViewModel().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                mutableListOf(Purchase("""{"productId":"month1","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s"))
            )
        }
        // Lets the recomposition that follows the purchase finish before counting.
        compose.waitForIdle()
        assertEquals(before - 1, clickables().fetchSemanticsNodes().size)
    }

    @Test
    fun searchingFormulasNarrowsTheListOrSaysNothingWasFound() {
        compose.onNode(hasSetTextAction()).performTextInput("law")
        // The filtered list may not be composed yet, so the test waits for the match to appear.
        compose.waitUntil { compose.onAllNodesWithText("Ohm's law").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Kinetic energy").assertDoesNotExist()
        compose.onNodeWithText("Ohm's law").performClick()
        nextStarted().let {
            assertEquals(FormulaRead::class.java.name, it.component!!.className)
            assertEquals("f0501", it.getStringExtra("formulaId"))
        }
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        compose.onNodeWithText("Nothing was found for this search").assertExists()
    }

    @Test
    fun aCategoryCardOpensItsList() {
        // The Optics card must pass 2 as categoryNumber.
        compose.onNodeWithText("Optics").performClick()
        nextStarted().let {
            assertEquals(FormulsCategorySimple::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("categoryNumber", -1))
        }
    }

    @Test
    fun termsAreListedSearchedAndOpened() {
        tab(1).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("mass")
        compose.waitUntil { compose.onAllNodesWithText("Momentum").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Acceleration").assertDoesNotExist()
        compose.onNodeWithText("Momentum").performClick()
        nextStarted().let {
            assertEquals(TermsRead::class.java.name, it.component!!.className)
            assertEquals("t09", it.getStringExtra("termId"))
        }
    }

    @Test
    fun theMenuRowsAndTheProfessionalCardOpenTheirScreens() {
        tab(3).performClick()
        // Each row is clicked in turn on the same Menu tab, and the intent it started is checked.
        for ((row, screen) in listOf("Settings" to SettingActivity::class.java, "About the app" to AboutApp::class.java,
            "Report a problem" to EmptyActivity::class.java, "Physics - Professional" to Subscription3ActivityStatic::class.java)) {
            compose.onNodeWithText(row).performClick()
            assertEquals(screen.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun tablesAndCalculatorCardsOpenTheirScreens() {
        tab(4).performClick()
        compose.onNodeWithText("Density of substances").performClick()
        assertEquals(DensityTableActivity::class.java.name, nextStarted().component!!.className)
        // From the Tables tab straight to Calculators, to show that the tab switch works after
        // opening another screen.
        tab(2).performClick()
        compose.onNodeWithText("Amount of substance").performClick()
        // Unpaid: a calculator card opens the paywall.
        assertEquals(Subscription3ActivityStatic::class.java.name, nextStarted().component!!.className)
    }
}
