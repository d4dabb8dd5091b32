/*
 * Checks the stored data through the view models after a real fetch from the local server: formula
 * search by text and by category, lookup by id, the calculator list built from stored formulas,
 * and term search and lookup. Each test waits until a known id is readable before it asserts.
 */
package august.fizika.data

import android.content.Context
import august.fizika.data.calc.CalcViewModel
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.data.terms.TermsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class ViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = startServer()

    @Before
    fun english() = Locale.setDefault(Locale.ENGLISH)

    @After
    fun stop() = server.stop()

    @Test
    fun formulasAreStoredSearchedAndReadById() {
        val vm = FormulaViewModel(context)
        waitFor { vm.readFormulaById("f0501") != null }
        // Upper case still matches, so the search ignores case. The results come out sorted by
        // name. Gravitational constant has no "law" in its name, so the match covers more than the
        // name.
        vm.searchFormulas("LAW")
        assertEquals(listOf("Coulomb's law", "Gravitational constant", "Ideal gas law", "Newton's second law", "Ohm's law",
            "Radioactive decay law", "Snell's law"), vm.dataRealm.map { it.content?.formulaName })
        vm.searchFormulas("motion")
        assertEquals(listOf("Kinetic energy", "Uniform motion"), vm.dataRealm.map { it.content?.formulaName })
        // An empty query with category 4 lists that whole category. The next call narrows the same
        // category by text.
        vm.searchFormulasCategory("", 4)
        assertEquals(listOf("Coulomb's law", "Electric power", "Ohm's law"), vm.dataRealm.map { it.content?.formulaName })
        vm.searchFormulasCategory("power", 4)
        assertEquals(listOf("Electric power"), vm.dataRealm.map { it.content?.formulaName })
        // variablesMap holds the formula as text, here "I=U/R" for f0501.
        assertEquals("I=U/R", vm.readFormulaById("f0501")!!.calculator!!.variablesMap)
        assertNull(vm.readFormulaById("nothing"))
    }

    @Test
    fun calcListHoldsOnlyFormulasWithACalculator() {
        val formulas = FormulaViewModel(context)
        // CalcViewModel reads what FormulaViewModel saved, so the formulas must be stored before
        // it is created.
        waitFor { formulas.readFormulaById("f0101") != null }
        val calc = CalcViewModel(context)
        assertTrue(calc.calcRealm.all { it.calculator != null })
        // 17 of the stored formulas have a calculator. The first one, "Amount of substance", shows
        // the list is ordered by name.
        assertEquals(17, calc.calcRealm.size)
        assertEquals("Amount of substance", calc.calcRealm.first().content?.formulaName)
    }

    @Test
    fun termsAreStoredSearchedAndReadById() {
        val vm = TermsViewModel(context)
        waitFor { vm.isRecordsInDatabase() }
        vm.searchTerms("MASS")
        assertEquals(listOf("Density", "Momentum"), vm.getDataRealm().map { it.content?.termName })
        assertEquals("Work", vm.readTermsById("t12")!!.content!!.termName)
        // The random name is returned with a trailing "...".
        assertTrue(vm.getRandomTermsName().endsWith("..."))
    }
}
