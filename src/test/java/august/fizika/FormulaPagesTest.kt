/*
 * Robolectric tests of the pages below the main screen. Each test launches one activity with a
 * single extra through open and drives its Compose UI by text. Before each test, a local server
 * runs only until FormulaViewModel and TermsViewModel have stored its formula and term lists, so
 * every page reads stored data. Screens that a click opens are checked through Robolectric's
 * record of started intents. The rating dialog's state is checked through the MARKET_SETT
 * preferences.
 */
package august.fizika

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.data.startServer
import august.fizika.data.terms.TermsViewModel
import august.fizika.data.waitFor
import august.fizika.ui.fragment.calculators.CalculatorActivity
import august.fizika.ui.fragment.formuls.FormulaRead
import august.fizika.ui.fragment.formuls.FormulsCategorySimple
import august.fizika.ui.fragment.terms.TermsRead
import august.fizika.ui.professional3.Subscription3ActivityStatic
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** A category's list, a formula's page with its calculator button and rating dialog, the calculator, a term's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FormulaPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use reads the preferences again. Tests write the launch counter
     * and the visited flag here before opening a page.
     */
    private val market get() = context.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)

    @Before
    fun storeTheServersLists() {
        // The English locale makes the pages show the English texts that the tests match.
        Locale.setDefault(Locale.ENGLISH)
        val server = startServer()
        val formulas = FormulaViewModel(context)
        val terms = TermsViewModel(context)
        // Blocks until formula f0501 is stored and terms exist. The server is then stopped, so the
        // tests themselves run against stored data only.
        waitFor { formulas.readFormulaById("f0501") != null && terms.isRecordsInDatabase() }
        server.stop()
    }

    /**
     * Int values are put in as Int extras. Any other value is cast to String, so any other type
     * would throw ClassCastException.
     */
    private fun <A : android.app.Activity> open(activity: Class<A>, extra: String, value: Any) =
        ActivityScenario.launch<A>(Intent(context, activity).apply {
            if (value is Int) putExtra(extra, value) else putExtra(extra, value as String)
        })

    /**
     * Takes the next intent started from the application, or null when none was started since the
     * last call.
     */
    private fun nextStarted() = shadowOf(context).nextStartedActivity

    private fun text(text: String) = compose.onNodeWithText(text)

    @Test
    fun aCategoryListsItsFormulasAndSearchesThem() {
        // Category 4's list shows its title and its formulas, but not a formula from another
        // category.
        open(FormulsCategorySimple::class.java, "categoryNumber", 4)
        listOf("Electricity", "Coulomb's law", "Electric power", "Ohm's law").forEach { text(it).assertExists() }
        text("Newton's second law").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextInput("power")
        // Filtering is not immediate, so the test waits until a formula that does not match has
        // left the list before clicking.
        compose.waitUntil { compose.onAllNodesWithText("Ohm's law").fetchSemanticsNodes().isEmpty() }
        text("Electric power").performClick()
        assertEquals("f0502", nextStarted().getStringExtra("formulaId"))
        // Replacing the query with text that matches nothing brings up the empty-result message.
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        text("Nothing was found for this search").assertExists()
    }

    @Test
    fun aFormulaPageOpensTheCalculatorForASubscriberAndThePaywallOtherwise() {
        val scenario = open(FormulaRead::class.java, "formulaId", "f0501")
        listOf("Ohm's law", "Variables", "U — voltage, V", "Description", "The current in a conductor is proportional to the voltage across it.")
            .forEach { compose.onAllNodesWithText(it, substring = true)[0].assertExists() }
        // Before any purchase, the button opens the Subscription3ActivityStatic paywall.
        text("OPEN CALCULATOR").performClick()
        assertEquals(Subscription3ActivityStatic::class.java.name, nextStarted().component!!.className)
        scenario.onActivity {
            // Passes an OK billing result with a lifetime purchase straight to the page's view
            // model. The page then treats the user as a subscriber without any billing flow.
            it.viewModel.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                mutableListOf(Purchase("""{"productId":"lifetime","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s"))
            )
        }
        // The same button now starts the calculator and passes the formula's id along.
        text("OPEN CALCULATOR").performClick()
        nextStarted().let {
            assertEquals(CalculatorActivity::class.java.name, it.component!!.className)
            assertEquals("f0501", it.getStringExtra("formulaId"))
        }
    }

    @Test
    fun theRatingDialogShowsFromTheThirdLaunchAndEachAnswerDoesItsJob() {
        // With the launch counter at 2, the dialog stays hidden.
        market.edit().putInt("launch_count_101124", 2).commit()
        open(FormulaRead::class.java, "formulaId", "f0501")
        text("Do you like the app?").assertDoesNotExist()
        for ((answer, check) in listOf<Pair<String, (Intent?) -> Unit>>(
            "Later" to { started -> assertEquals(null, started); assertEquals(1, market.getInt("launch_count_101124", 0)) },
            "I don't like it" to { started -> assertEquals("mailto:support@app.example", started!!.dataString) },
            "Google Play" to { started -> assertTrue(started!!.dataString!!.endsWith("utm_term=formula_read")) },
        )) {
            // Each answer starts from a counter of 3 and an unvisited flag, so the dialog shows
            // again on this launch.
            market.edit().putInt("launch_count_101124", 3).putBoolean("hasVisited_101124", false).commit()
            open(FormulaRead::class.java, "formulaId", "f0501")
            text(answer).performClick()
            text("Do you like the app?").assertDoesNotExist()
            // check is the pair's lambda. It gets the intent the answer started, or null when the
            // answer started nothing.
            check(nextStarted())
            // Only Later leaves the visited flag false. Later also resets the counter to 1; the
            // other two answers set the flag.
            assertEquals(answer != "Later", market.getBoolean("hasVisited_101124", false))
        }
    }

    @Test
    fun theDislikeAnswerWithNoMailAppClosesTheDialog() {
        // checkActivities(true) makes startActivity throw when nothing can handle the intent, as
        // when no mail app is installed. The dialog must still close and the flag still be set.
        shadowOf(context).checkActivities(true)
        market.edit().putInt("launch_count_101124", 3).commit()
        open(FormulaRead::class.java, "formulaId", "f0501")
        text("I don't like it").performClick()
        text("Do you like the app?").assertDoesNotExist()
        assertTrue(market.getBoolean("hasVisited_101124", false))
    }

    @Test
    fun theCalculatorShowsItsValuesOnceEveryFieldHasOne() {
        open(CalculatorActivity::class.java, "formulaId", "f0501")
        text("Enter the values of all the variables").assertExists()
        val fields = compose.onAllNodes(hasSetTextAction())
        // With only one field filled, the prompt stays.
        fields[0].performTextInput("12")
        text("Enter the values of all the variables").assertExists()
        // A comma decimal is accepted. 12 divided by 2,5 gives 4.8, shown with four decimals next
        // to the result variable I.
        fields[1].performTextInput("2,5")
        text("I").assertExists()
        text("4.8000").assertExists()
        // Clearing one field hides the result again.
        fields[0].performTextReplacement("")
        text("4.8000").assertDoesNotExist()
    }

    @Test
    fun aTermPageShowsTheTerm() {
        open(TermsRead::class.java, "termId", "t09")
        // The name shows in both the header and the label, so the first match is checked.
        compose.onAllNodesWithText("Momentum")[0].assertExists()
        text("The product of the mass of a body and its velocity.").assertExists()
    }
}
