/*
 * Starts the old View-based screens directly through Robolectric and checks them against the
 * shipped formula and term databases. The screens covered are the eight formula category lists,
 * the formula and term pages, the SI prefix and metals tables, About and the old preference
 * screen. Category tests read list rows through the adapter, where the last row is a footer
 * holding the report button. Cursor tests use reflection on Cursor fields, as the fragment tests
 * do. The language tests write the "lang" default preference, start a screen, and restore the JVM
 * default locale afterwards, because applying the choice changes it.
 */
package august.fizika.oldviews

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.HeaderViewListAdapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import august.fizika.AboutApp
import august.fizika.Formuls.ReadFormuls
import august.fizika.Formuls.category.*
import august.fizika.R
import august.fizika.prefs.AppPreferences
import august.fizika.prefs.AppPrefs
import august.fizika.tables.ElectichSvvMe
import august.fizika.tables.PristavkiSi
import august.fizika.terms.ReadTerms
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old View screens started directly, on the shipped formulss.db and termss.db. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    /**
     * Creates, starts and resumes the activity through setup(). A null intent gives Robolectric's
     * default intent for the class.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private val categoryScreens = listOf(Fomuly1Mechanika::class.java, Fomuly2Waves::class.java, Fomuly3Optika::class.java,
        Fomuly4Yader::class.java, Fomuly5Electrich::class.java, Fomuly6Molekula::class.java, Fomuly7Atom::class.java,
        Fomuly8Fiz::class.java)

    /** The cursors a screen holds in its fields. */
    private fun cursorsOf(o: Any) = o.javaClass.declaredFields.filter { Cursor::class.java.isAssignableFrom(it.type) }
        .mapNotNull { it.isAccessible = true; it.get(o) as Cursor? }

    @Test
    fun categoryScreensListTheirFormulasAndOpenTheFormulaPage() {
        // screen, formulas of its category (footer not counted), the first by English name
        val screens = listOf(Fomuly1Mechanika::class.java to 3, Fomuly2Waves::class.java to 2,
            Fomuly3Optika::class.java to 2, Fomuly4Yader::class.java to 2, Fomuly5Electrich::class.java to 2,
            Fomuly6Molekula::class.java to 2, Fomuly7Atom::class.java to 2, Fomuly8Fiz::class.java to 3)
        val first = listOf("Kinetic energy", "Period of a pendulum", "Law of refraction", "Mass–energy equivalence",
            "Coulomb's law", "Heating", "De Broglie wavelength", "Avogadro constant")
        screens.forEachIndexed { i, (cls, rows) ->
            val screen = start(cls)
            val list = screen.findViewById<ListView>(R.id.lvData)
            assertEquals(cls.simpleName, rows, list.adapter.count - 1)
            val row = list.adapter.getView(0, null, list)
            assertEquals(first[i], row.findViewById<TextView>(R.id.tv_symbol).text.toString())
            list.performItemClick(row, 0, 0)
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(ReadFormuls::class.java.name, opened.component!!.className)
            // The captured intent is used to start ReadFormuls, and the page shows the same
            // English name in tv_ab.
            assertEquals(first[i], start(ReadFormuls::class.java, opened).text(R.id.tv_ab))
        }
    }

    @Test
    fun categorySearchKeepsTheMatchingFormulas() {
        val screen = start(Fomuly5Electrich::class.java)
        // Lower-case "ohm" finds "Ohm's law", so the search ignores case. One row is left besides
        // the footer.
        screen.findViewById<EditText>(R.id.et_search).setText("ohm")
        val list = screen.findViewById<ListView>(R.id.lvData)
        assertEquals(1, list.adapter.count - 1)
        assertEquals("Ohm's law", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.tv_symbol).text.toString())
    }

    @Test
    fun categorySearchClosesTheCursorsItDoesNotShowAndTheRestOnLeaving() {
        for (cls in categoryScreens) {
            val controller = Robolectric.buildActivity(cls).setup()
            val screen = controller.get()
            val before = cursorsOf(screen)
            screen.findViewById<EditText>(R.id.et_search).setText("energy")
            val list = screen.findViewById<ListView>(R.id.lvData)
            // The footer makes the list wrap its adapter in a HeaderViewListAdapter, so the cursor
            // adapter is taken from wrappedAdapter.
            val shown = ((list.adapter as HeaderViewListAdapter).wrappedAdapter as CursorAdapter).cursor
            (before + cursorsOf(screen)).filter { it !== shown }.forEach { assertTrue(cls.simpleName, it.isClosed) }
            // Destroying the screen must close the cursor that was still on display.
            controller.destroy()
            assertTrue(cls.simpleName, shown.isClosed)
        }
    }

    @Test
    fun reportButtonWithNoMailAppKeepsTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        for (cls in categoryScreens) {
            val screen = start(cls)
            val list = screen.findViewById<ListView>(R.id.lvData)
            // The last adapter position is the footer row, which holds btn_pro.
            list.adapter.getView(list.adapter.count - 1, null, list).findViewById<View>(R.id.btn_pro).performClick()
            // With activity checking on and no mail app, the click must not finish the screen.
            assertFalse(cls.simpleName, screen.isFinishing)
        }
    }

    @Test
    fun formulaPageShowsTheFormulaAndItsTexts() {
        // "color" is passed as a String here, unlike the term page's Int header colour.
        val page = start(ReadFormuls::class.java, Intent().putExtra("name_eng", "Ohm's law").putExtra("formula", "I = U / R")
            .putExtra("description_eng", "Current is proportional to voltage.").putExtra("color", "8"))
        assertEquals("I = U / R", page.text(R.id.tv_formula))
        assertEquals("Current is proportional to voltage.", page.text(R.id.tv_description))
        // Without a second formula extra, tv_formula2 is GONE.
        assertEquals(android.view.View.GONE, page.findViewById<TextView>(R.id.tv_formula2).visibility)
    }

    @Test
    fun termPageShowsItsTermAndChangesTheTextSize() {
        val page = start(ReadTerms::class.java, Intent().putExtra("TermName", "Force").putExtra("TermNameEn", "Force")
            .putExtra("TermDescription", "A measure of the action of one body on another.").putExtra("TermHeaderColor", 4))
        assertEquals("Force", page.findViewById<CollapsingToolbarLayout>(R.id.collapsing).title.toString())
        // The description is shown as the term name, " - ", then the text, so offsets in it start
        // 8 characters in.
        assertEquals("Force - A measure of the action of one body on another.", page.text(R.id.tv_description))
        page.findViewById<ImageButton>(R.id.btn_plus).performClick()
        assertEquals("17 SP", page.text(R.id.tv_text_size))
        assertEquals(17f, AppPrefs(page).textSize)
        // TextView.getTextSize returns pixels, so 17 SP is compared after scaling by
        // scaledDensity.
        assertEquals(17f * page.resources.displayMetrics.scaledDensity, page.findViewById<TextView>(R.id.tv_description).textSize)
    }

    @Test
    fun termPageSearchHighlightsTheLatestQueryOnly() {
        val page = start(ReadTerms::class.java, Intent().putExtra("TermName", "Force")
            .putExtra("TermDescription", "A measure of the action of one body on another."))
        val description = page.findViewById<TextView>(R.id.tv_description)
        fun highlights() = (description.text as Spanned).let { t ->
            t.getSpans(0, t.length, BackgroundColorSpan::class.java).map { t.getSpanStart(it) }.sorted() }
        val search = page.findViewById<EditText>(R.id.et_search)
        search.setText("of")
        // The text is "Force - A measure of the action of one body on another.". The 8-character
        // prefix puts "of" at 8+10=18 and 8+24=32.
        assertEquals(listOf(18, 32), highlights())
        search.setText("body")
        // A new query replaces the old highlights: only "body" at 8+31=39 is marked.
        assertEquals(listOf(39), highlights())
        search.setText("mass")
        // No match leaves no BackgroundColorSpan at all, so the earlier highlights were removed.
        assertEquals(listOf<Int>(), highlights())
    }

    @Test
    fun termPageFontPanelOpensAgainAfterItsSave() {
        val page = start(ReadTerms::class.java, Intent().putExtra("TermName", "Force"))
        shadowOf(page).clickMenuItem(R.id.bar_font)
        page.findViewById<ImageButton>(R.id.btn_save_setting).performClick()
        shadowOf(page).clickMenuItem(R.id.bar_font)
        // The font panel ll_bottom is visible again when the menu item is chosen after a save
        // closed it.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun siPrefixesShowTheirSixteenRows() {
        val list = start(PristavkiSi::class.java).findViewById<RecyclerView>(R.id.listSiRecycler)
        // 16 prefix rows. Binding position 5 gives the kilo row.
        assertEquals(16, list.adapter!!.itemCount)
        val holder = list.adapter!!.createViewHolder(list, 0)
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 5)
        assertEquals("Prefix kilo", holder.itemView.findViewById<TextView>(R.id.tv_small).text.toString())
        assertEquals("1000=103", holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun metalsTableShowsATappedMetal() {
        val screen = start(ElectichSvvMe::class.java)
        val grid = screen.findViewById<GridView>(R.id.gridViewSvvaMe)
        assertEquals(9, grid.adapter.count)
        // Position 3 is Copper. Its four values fill the four text views, written with a decimal
        // comma.
        grid.performItemClick(grid.adapter.getView(3, null, grid), 3, 3)
        assertEquals(listOf("Copper", "5,6", "-0,53", "32"),
            listOf(R.id.tv1SvvaMe, R.id.tv2SvvaMe, R.id.tv3SvvaMe, R.id.tv4SvvaMe).map { screen.text(it) })
    }

    @Test
    fun aboutShowsTitleAndVersion() {
        val screen = start(AboutApp::class.java)
        assertEquals("About the app", screen.text(R.id.tv_ab))
        assertEquals("Version 2.4.5", screen.text(R.id.tv_version))
    }

    @Test
    fun settingsShowTheLanguageTheOldScreensApply() {
        val screen = start(AppPreferences::class.java)
        // The preference fragment is looked up in content_frame, and the "lang" list preference is
        // titled "Language".
        val prefs = screen.supportFragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragmentCompat
        assertEquals("Language", prefs.findPreference<androidx.preference.ListPreference>("lang")!!.title.toString())
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lang", "val_de").commit()
        val default = java.util.Locale.getDefault()
        try {
            // AboutApp, started after "lang" is set to val_de, runs in German. The finally block
            // restores the JVM default that this changes.
            assertEquals("de", start(AboutApp::class.java).resources.configuration.locale.language)
        } finally {
            java.util.Locale.setDefault(default)
        }
    }

    @Test
    fun theSystemLanguageChoiceBringsTheSystemLanguageBack() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val default = java.util.Locale.getDefault()
        try {
            prefs.edit().putString("lang", "val_de").commit()
            start(AboutApp::class.java)
            prefs.edit().putString("lang", "val0").commit()
            // val0 brings back the language the JVM default had before the test, even after a
            // German screen was opened.
            assertEquals(default.language, start(AboutApp::class.java).resources.configuration.locale.language)
        } finally {
            java.util.Locale.setDefault(default)
        }
    }
}
