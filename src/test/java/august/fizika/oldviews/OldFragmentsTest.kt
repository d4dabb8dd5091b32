/*
 * Shows the old tab fragments (formula categories, terms, tables) inside a bare FragmentActivity
 * and drives them through their views. The tests tap grid and list items and read the started
 * intent. They type searches into et_search and use reflection on the fragments' Cursor fields to
 * check that every cursor not shown is closed, and that removing the fragment closes the rest.
 * Report buttons are pressed with activity checking on, so there is no mail app to handle them.
 */
package august.fizika.oldviews

import android.database.Cursor
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import august.fizika.Formuls.category.Fomuly1Mechanika
import august.fizika.R
import august.fizika.formuls.Fragment_formuly
import august.fizika.tables.ElectichSvvMe
import august.fizika.tables.Fragment_table
import august.fizika.tables.PristavkiSi
import august.fizika.terms.Fragment_termins
import august.fizika.terms.ReadTerms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The old tab Fragments shown in a test host Activity (the app has no host for them). */
@RunWith(RobolectricTestRunner::class)
class OldFragmentsTest {
    /**
     * An empty FragmentActivity that serves only as a container for the fragments.
     */
    class Host : FragmentActivity()

    /**
     * commitNow adds the fragment synchronously to the activity's content view. Idling afterwards
     * lets the layout run before the test reads the views.
     */
    private fun show(fragment: Fragment): Host = Robolectric.buildActivity(Host::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    /** Runs the layout pass, which sets a GridView's column count. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The item view comes from the adapter rather than from the laid-out children, so a tap works
     * whether or not that row was drawn.
     */
    private fun tap(grid: android.widget.AbsListView, position: Int) =
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())

    @Test
    fun formulaTabShowsTheCategoriesAndSearches() {
        val host = show(Fragment_formuly())
        val grid = host.findViewById<GridView>(R.id.gv)
        // The formula tab starts with 8 category cells, and the first one opens Fomuly1Mechanika.
        assertEquals(8, grid.adapter.count)
        tap(grid, 0)
        assertEquals(Fomuly1Mechanika::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<EditText>(R.id.et_search).setText("law")
        idle()
        // A search switches the grid to one column and lists 5 matches for "law". idle() is needed
        // because the column count is applied during layout.
        assertEquals(1, grid.numColumns)
        assertEquals(5, grid.adapter.count)
    }

    @Test
    fun formulaSearchClosesTheCursorsItDoesNotShowAndReportsWithNoMailApp() {
        val fragment = Fragment_formuly()
        val host = show(fragment)
        // Reads every Cursor-typed field of the fragment through reflection, skipping fields that
        // are null.
        fun cursors() = Fragment_formuly::class.java.declaredFields.filter { Cursor::class.java.isAssignableFrom(it.type) }
            .mapNotNull { it.isAccessible = true; it.get(fragment) as Cursor? }
        val before = cursors()
        host.findViewById<EditText>(R.id.et_search).setText("law")
        val shown = (host.findViewById<GridView>(R.id.gv).adapter as CursorAdapter).cursor
        (before + cursors()).filter { it !== shown }.forEach { assertTrue(it.isClosed) }
        host.findViewById<EditText>(R.id.et_search).setText("xyz")
        // With checkActivities(true), Robolectric throws from startActivity when no activity can
        // handle the intent. That is the case for the report button below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        host.findViewById<View>(R.id.btn_search_null).performClick()
        // Removing the fragment must also close the cursor that was on screen.
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertTrue((before + cursors()).all { it.isClosed })
    }

    @Test
    fun termsTabListsTermsAndOpensOne() {
        val host = show(Fragment_termins())
        val list = host.findViewById<ListView>(R.id.lvData)
        // The terms list shows 9 rows. Tapping the first passes its name and header colour 1 to
        // ReadTerms.
        assertEquals(9, list.adapter.count)
        tap(list, 0)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ReadTerms::class.java.name, opened.component!!.className)
        assertEquals("Acceleration", opened.getStringExtra("TermName"))
        assertEquals(1, opened.getIntExtra("TermHeaderColor", 0))
    }

    @Test
    fun termsTabSearchClosesTheCursorsItDoesNotShowAndTheRestOnLeaving() {
        val fragment = Fragment_termins()
        val host = show(fragment)
        val adapter = host.findViewById<ListView>(R.id.lvData).adapter as CursorAdapter
        // A set, so a cursor seen twice through the adapter and a field is counted once.
        val cursors = mutableSetOf(adapter.cursor)
        fun seen() {
            cursors += adapter.cursor
            // The fragment's per-language name cursors are read by their field names after each
            // search.
            listOf("nameCursor", "germanNameCursor", "englishNameCursor", "hindiNameCursor", "ukrainianNameCursor")
                .mapTo(cursors) { Fragment_termins::class.java.getDeclaredField(it).apply { isAccessible = true }.get(fragment) as Cursor }
        }
        val search = host.findViewById<EditText>(R.id.et_search)
        search.setText("Force")
        seen()
        search.setText("")
        seen()
        // After two searches, the only open cursor is the one the adapter currently shows.
        assertEquals(listOf(adapter.cursor), cursors.filter { !it.isClosed })
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertTrue(cursors.all { it.isClosed })
    }

    @Test
    fun termsTabReportWithNoMailAppSaysItFailed() {
        val host = show(Fragment_termins())
        shadowOf(host.application).checkActivities(true)
        host.findViewById<Button>(R.id.btn_search_null).performClick()
        // With no mail app, the report button shows this toast instead of starting an activity.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tablesTabShowsSevenTablesAndOpensTheFirstTwo() {
        val host = show(Fragment_table())
        val grid = host.findViewById<GridView>(R.id.gv)
        // Seven table cells. Only positions 0 and 1 are checked, opening the metals table and the
        // SI prefixes.
        assertEquals(7, grid.adapter.count)
        tap(grid, 0)
        assertEquals(ElectichSvvMe::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        tap(grid, 1)
        assertEquals(PristavkiSi::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
