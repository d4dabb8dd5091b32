/*
 * Checks how the formula and term view models sync against a local FormulaServer, using the ETags
 * they keep in the "AppPreferences" file. Each test builds a data folder from the shipped files,
 * optionally edited, and starts a server on it. It creates a view model, which fetches on
 * construction, and waits until the stored ETag changes. The server is stopped before the view
 * model is returned, so later requests in the same test fail. The tests cover a changed list, an
 * unchanged ETag, a removed term, a failed save and a failed request.
 */
package august.fizika.data

import android.content.Context
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.data.terms.TermsContent
import august.fizika.data.terms.TermsViewModel
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.Locale

/** The view models keep the server's lists when the ETag changed, and only then. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the preferences from the application context at that moment.
     * The ETagFormuls and ETagTerms keys are read from this file.
     */
    private val prefs get() = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    @Before
    fun english() = Locale.setDefault(Locale.ENGLISH)

    /** A data folder whose files are the shipped ones with [from] replaced by [to]. */
    private fun data(from: String = "", to: String = ""): File = folder.newFolder().also { dir ->
        File("stubs/server/data").listFiles()!!.forEach { File(dir, it.name).writeText(it.readText().replace(from, to)) }
    }

    /**
     * Returns only after a complete sync. The ETag must differ from the one seen before and f0501
     * must be readable, so the list was stored as well as its tag.
     */
    private fun syncedFormulas(dir: File): FormulaViewModel {
        val server = startServer(dir)
        try {
            val before = prefs.getString("ETagFormuls", null)
            return FormulaViewModel(context).also { vm ->
                waitFor { prefs.getString("ETagFormuls", null) != before && vm.readFormulaById("f0501") != null }
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Terms are waited on through the ETag change alone. Callers then read what the view model
     * stored.
     */
    private fun syncedTerms(dir: File): TermsViewModel {
        val server = startServer(dir)
        try {
            val before = prefs.getString("ETagTerms", null)
            return TermsViewModel(context).also { waitFor { prefs.getString("ETagTerms", null) != before } }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aChangedListReplacesTheStoredOne() {
        // The first sync stores the original list. Renaming one formula in the second folder gives
        // the server a different ETag, so the second sync must save again.
        syncedFormulas(data())
        val vm = syncedFormulas(data("Ohm's law", "Ohm's law for a circuit"))
        assertEquals("Ohm's law for a circuit", vm.readFormulaById("f0501")!!.content!!.formulaName)
        vm.searchFormulas("")
        // An empty query lists every stored formula. The count of 24 is the same after the second
        // sync, so the new list replaced the old one instead of being added to it.
        assertEquals(24, vm.dataRealm.size)
    }

    @Test
    fun anUnchangedETagKeepsTheStoredList() {
        syncedFormulas(data())
        val changed = data("Ohm's law", "Ohm's law for a circuit")
        val server = startServer(changed)
        try {
            // The server's ETag for the changed list, stored as if that list were already saved.
            val etag = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
                .url(context.getString(august.fizika.R.string.server_url) + "formulas/en").header("iC9k2w", "x").build())
                .execute().use { it.header("ETag") }
            // commit() writes synchronously, so the ETag is in place before the view model below
            // reads it.
            prefs.edit().putString("ETagFormuls", etag).commit()
            val vm = FormulaViewModel(context)
            // Nothing observable marks a skipped save, so the looper is idled about ten times with
            // sleeps between them to give the fetch time to finish.
            repeat(10) { waitFor { true }; Thread.sleep(50) }
            // The old name is still stored: with the matching ETag, the changed list from the
            // server was not saved.
            assertEquals("Ohm's law", vm.readFormulaById("f0501")!!.content!!.formulaName)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTermTheServerNoLongerSendsIsRemoved() {
        syncedTerms(data())
        val dir = data()
        // JSONArray.remove(11) drops the twelfth entry. The asserts below expect t12 to be gone
        // and 11 terms left, so stored terms missing from the reply are deleted, not kept.
        File(dir, "terms_en.json").let { it.writeText(JSONArray(it.readText()).apply { remove(11) }.toString()) }
        val vm = syncedTerms(dir)
        assertNull(vm.readTermsById("t12"))
        assertEquals(11, vm.realm.query<TermsContent>().find().size)
    }

    @Test
    fun aSaveThatFailedIsMadeOnTheNextFetch() {
        // The database file cannot be written at first (a folder stands in its place), so the save fails.
        val file = File(context.filesDir, Realm.DEFAULT_FILE_NAME).apply { mkdirs() }
        val server = startServer()
        try {
            FormulaViewModel(context)
            // A log line from the FormulaViewModel tag starting with "Exception" shows that the
            // save was attempted and failed.
            waitFor { ShadowLog.getLogsForTag("FormulaViewModel").any { it.msg.startsWith("Exception") } }
            // Once the folder is removed the database file can be created. The wait below passes
            // when the second view model has stored f0501.
            file.delete()
            val vm = FormulaViewModel(context)
            waitFor { vm.readFormulaById("f0501") != null }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedRequestKeepsWhatWasStored() {
        syncedFormulas(data())
        // No terms were ever synced in this test, and no server is running while this view model
        // fetches.
        val terms = TermsViewModel(context)
        // No server now: the requests fail and the stored formulas stay.
        val vm = FormulaViewModel(context)
        repeat(10) { waitFor { true }; Thread.sleep(50) }
        assertEquals("Ohm's law", vm.readFormulaById("f0501")!!.content!!.formulaName)
        // The failed terms request left the terms database empty.
        assertEquals(false, terms.isRecordsInDatabase())
    }
}
