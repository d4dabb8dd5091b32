/*
 * Shows the optics formulas from the formula database as a searchable list, with a header, a
 * search field and a footer that opens a mail report. onCreate picks the display-language column,
 * builds the toolbar and header, wires the search controls and loads the full category through
 * filterClause. Each text change calls queryCursors, which tries five name columns and gives the
 * first non-empty result to the adapter. Clearing the field, or tapping the clear or back button,
 * reloads the full category. Tapping a row copies that row's columns into an Intent for
 * ReadFormuls. The database, adapter and languageColumn are set in onCreate before any listener
 * can fire, and onDestroy releases them.
 */
package august.fizika.Formuls.category

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import august.fizika.Formuls.ReadFormuls
import august.fizika.R
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly3Optika : AppCompatActivity() {

    private lateinit var database: FormulaDatabase
    private lateinit var adapter: FormulaCursorAdapter
    private lateinit var nameCursor: Cursor
    private lateinit var engCursor: Cursor
    private lateinit var ukCursor: Cursor
    private lateinit var hiCursor: Cursor
    private lateinit var deCursor: Cursor
    private lateinit var resultCursor: Cursor
    /**
     * Column name passed to every queryFormulas call. It is filled by chooseLanguageColumn in
     * onCreate before the first query runs.
     */
    private var languageColumn: String = ""

    /**
     * Name columns, one per language, used both to build the search filters and as keys for the
     * extras sent to ReadFormuls.
     */
    private val nameColumn: String = "name"
    private val nameEngColumn: String = "name_eng"
    private val nameUkColumn: String = "name_uk"
    private val nameHiColumn: String = "name_hi"
    private val nameDeColumn: String = "name_de"


    //Constants for CATEGORY 3
    private val categoryCode: String = "3"
    /**
     * Exact-match filter used for the first load and for every reset to the unfiltered list,
     * unlike the LIKE pattern that queryCursors builds.
     */
    val filterClause: String = "rs4 = $categoryCode"
    private val titleRes: Int = R.string.formuly_name_optika
    private val descriptionRes: Int = R.string.formuly_descr_optika
    private val iconRes: Int = R.drawable.ic_cat_formuly_glass
    /**
     * Header background. The footer's report button uses buttonRes instead.
     */
    private var backgroundRes: Int = R.drawable.gradient_formuls3_back
    private val buttonRes: Int = R.drawable.btn_formula3


    /**
     * Runs the search in five name columns in a fixed order and shows the first one that has rows.
     * For "lens", if the name column has no match but name_eng does, the English result is shown.
     */
    private fun queryCursors(query: String) {
        // Escape quotes so the search text stays inside the SQL string literal
        val safeQuery = query.replace("'", "''")
        // Each filter keeps the category through a LIKE on rs4, so any rs4 value containing the
        // code's characters also matches, then adds a substring match on one name column. For
        // "focus" on name_eng this gives rs4 LIKE'%3%' AND name_eng LIKE'%focus%'.
        val queryTextName = "rs4 LIKE'%" + categoryCode + "%' AND " + nameColumn + " LIKE'%" + safeQuery + "%'"
        val queryTextEng = "rs4 LIKE'%" + categoryCode + "%' AND " + nameEngColumn + " LIKE'%" + safeQuery + "%'"
        val queryTextDe = "rs4 LIKE'%" + categoryCode + "%' AND " + nameDeColumn + " LIKE'%" + safeQuery + "%'"
        val queryTextUk = "rs4 LIKE'%" + categoryCode + "%' AND " + nameUkColumn + " LIKE'%" + safeQuery + "%'"
        val queryTextHi = "rs4 LIKE'%" + categoryCode + "%' AND " + nameHiColumn + " LIKE'%" + safeQuery + "%'"

        // All five queries run on every call, even when an earlier one already has rows, because
        // the choice below needs all of their counts.
        nameCursor = database.queryFormulas(languageColumn, queryTextName)
        engCursor = database.queryFormulas(languageColumn, queryTextEng)
        deCursor = database.queryFormulas(languageColumn, queryTextDe)
        ukCursor = database.queryFormulas(languageColumn, queryTextUk)
        hiCursor = database.queryFormulas(languageColumn, queryTextHi)


        // The order is name, English, German, Ukrainian, Hindi. When all are empty, the Hindi
        // cursor is used anyway, so the list shows its empty view.
        resultCursor = when {
            nameCursor.count != 0 -> nameCursor
            engCursor.count != 0 -> engCursor
            deCursor.count != 0 -> deCursor
            ukCursor.count != 0 -> ukCursor
            else -> hiCursor
        }

        // The chosen cursor goes to the adapter first. The rest are then closed by identity, so
        // the cursor now in use is never closed here.
        adapter.changeCursor(resultCursor)
        listOf(nameCursor, engCursor, deCursor, ukCursor, hiCursor).filter { it !== resultCursor }.forEach { it.close() }
    }


    /**
     * Builds the list footer. footerBackgroundRes colours the report button so it matches this
     * category.
     */
    private fun createFooter(footerBackgroundRes: Int): View {
        val footerView = layoutInflater
            .inflate(R.layout.head_footer, null)
        val clickStub = footerView.findViewById<LinearLayout>(R.id.ll_go_pro)
        clickStub.setOnClickListener(NoOpClickListener)

        // The report button opens a mail app with a prefilled message describing the device and
        // the current search.
        val reportButton: RelativeLayout
        reportButton = footerView.findViewById<RelativeLayout>(R.id.btn_pro)

        reportButton.setBackgroundResource(footerBackgroundRes)
        reportButton.setOnClickListener(object: View.OnClickListener {

            override fun onClick(view: View) {
                val name = resources.getString(R.string.app_name)
                val locale = Locale.getDefault().language
                val deviceName = Build.DEVICE
                val deviceModel = Build.MODEL
                val androidVersion = Build.VERSION.RELEASE
                val sdkVersion = Build.VERSION.SDK_INT
                // Reads the activity's search field when the tap happens, so the report includes
                // whatever text is in the field at that moment.
                val etSearchInformation = findViewById<EditText>(R.id.et_search)
                val etSearch = etSearchInformation.text.toString()

                var info = "App name: $name - "
                info += "$locale\n"
                info += "Code error: 312c\n"
                info += "Device: $deviceName $deviceModel\n"
                info += "Android: $androidVersion (SDK:$sdkVersion) \n"
                info += "Category: Fomuly3Optika\n"
                info += "Search query: $etSearch\n"
                info += "Your message: "

                // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail.
                val intent = Intent(  Intent.ACTION_SENDTO, Uri.parse("mailto:developer1@mail.example, developer2@mail.example") )
                intent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
                intent.putExtra(Intent.EXTRA_TEXT, info)
                // If no app can take the Intent, the exception is caught and the tap does nothing.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        })

        return footerView
    }


    /**
     * Maps the device locale's language code to a name column. German, Ukrainian and Hindi have
     * their own columns; the listed group of languages uses the plain name column; every other
     * language falls back to English. For example, "kk" selects name and "fr" selects name_eng.
     */
    private fun chooseLanguageColumn() {
        val currentLanguage: String = Locale.getDefault().language
        languageColumn = when (currentLanguage) {
            "de" -> nameDeColumn
            "uk" -> nameUkColumn
            "hi" -> nameHiColumn
            "ru", "be", "az", "hy", "kk", "ky", "kg", "ro", "uz" -> nameColumn
            else -> nameEngColumn
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out behind the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Keeps the soft keyboard closed when the screen opens, even though the search field can
        // take focus.
        window.setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs before setContentView, so it is in place before the layout and its strings are
        // loaded.
        LanguageApplier.apply(this)
        setContentView(R.layout.activity_formuls_category)
        // Must run before the database queries below and before any search callback, because they
        // all read languageColumn.
        chooseLanguageColumn()



        database = FormulaDatabase(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Configure the support action bar
        if (supportActionBar != null) {
            // The title comes from the custom tv_ab view set below, so the action bar's own title
            // is hidden; the up arrow stays visible for onOptionsItemSelected.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        //-------------Title And description -----------------//
        val tvTitle = findViewById<TextView>(R.id.tv_ab)
        tvTitle.text = resources.getString(titleRes)
        val tvDescription = findViewById<TextView>(R.id.tv_descr)
        tvDescription.text = resources.getString(descriptionRes)

        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
        ivIcon.background = resources.getDrawable(iconRes)
        val ivBackground = findViewById<ImageView>(R.id.iv_back)
        ivBackground.background = resources.getDrawable(backgroundRes)

        //-------------Clear Btn-----------------//
        val btnClear = findViewById<RelativeLayout>(R.id.btn_clear)
        // The clear button starts hidden and appears only once the search field has text.
        btnClear.visibility = View.GONE
        findViewById<EditText>(R.id.et_search).setText("")
        findViewById<EditText>(R.id.et_search).hint = resources.getString(R.string.search_incategory)
        findViewById<EditText>(R.id.et_search).setHintTextColor(ContextCompat.getColor(this, R.color.serch_hint))

        //-------------Cursor drawable of the search field-----------------//
        try {
            // Sets the text-cursor drawable through reflection on a private TextView field. Any
            // failure is swallowed, so the field keeps its default cursor.
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f.set(findViewById<EditText>(R.id.et_search), R.drawable.color_cursor_dark)
        } catch (ignored: Exception) {
        }


        //-------------Search Field Text Watcher Listener-----------------//
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs the search after every edit, including edits that leave the field empty.
            override fun afterTextChanged(s: Editable) {
                val etQuery = findViewById<EditText>(R.id.et_search)
                val query = etQuery.text.toString()
                queryCursors(query)

                //Reset Btn visibility and cursor query
                if (findViewById<EditText>(R.id.et_search).length() == 0) {
                    val btnClear = findViewById<RelativeLayout>(R.id.btn_clear)
                    btnClear.visibility = View.GONE
                    adapter.changeCursor(database.queryFormulas(languageColumn, filterClause))//resetSearch - fullcursor
                } else {
                    val btnClear = findViewById<RelativeLayout>(R.id.btn_clear)
                    btnClear.visibility = View.VISIBLE
                }
            }
        })


        //keyboard search button listener
        findViewById<EditText>(R.id.et_search).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter only hides the keyboard and consumes the key; results are already shown by
                // the text watcher. Returning false for other keys leaves them to default
                // handling.
                val `in` = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                `in`.hideSoftInputFromWindow(v.windowToken, 0)
                true
            } else {
                false
            }
        }


        val btnListener = findViewById<RelativeLayout>(R.id.btn_clear)
        btnListener.setOnClickListener {
            // Setting empty text also fires the text watcher, which resets the list; the
            // changeCursor call below then reloads the full category once more.
            Toast.makeText(this@Fomuly3Optika, resources.getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show()
            findViewById<EditText>(R.id.et_search).setText("")
            adapter.changeCursor(database.queryFormulas(languageColumn, filterClause))//resetSearch - fullcursor
        }

        //ListView----------------------------------------------//
        val lvData = findViewById<ListView>(R.id.lvData)
        // Shown by the ListView whenever the adapter has no rows, for example when a search
        // matches nothing.
        lvData.emptyView = findViewById(R.id.empty_elemets)

        val btnSearchBack = findViewById<RelativeLayout>(R.id.btn_search_back)
        btnSearchBack.setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            adapter.changeCursor(database.queryFormulas(languageColumn, filterClause))
        }

        // Initial cursor with the whole category. The adapter binds the name column to tv_name in
        // each row.
        resultCursor = database.queryFormulas(languageColumn, filterClause)
        val from = arrayOf(nameColumn)
        val to = intArrayOf(R.id.tv_name)
        adapter = FormulaCursorAdapter(this, resultCursor, from, to)

        // The footer is added before the adapter is set, as older ListView versions require.
        findViewById<ListView>(R.id.lvData).addFooterView(createFooter(buttonRes))

        findViewById<ListView>(R.id.lvData).adapter = adapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(R.id.lvData), true)

        //Setting click listener
        findViewById<ListView>(R.id.lvData).setOnItemClickListener { parent, view, position, id ->
            val cursor = adapter.getItem(position) as Cursor
            // The adapter returns its cursor, so it is moved to the tapped row before any column
            // is read. Tapping the footer row is handled by its own click listeners.
            cursor.moveToPosition(position)
            val intent = Intent(this@Fomuly3Optika, ReadFormuls::class.java)

            // Every name, formula, description and variables column in all languages is sent, so
            // ReadFormuls can pick its own language. getColumnIndexOrThrow fails at once if any of
            // these columns is missing from the query result.
            intent.putExtra("name", cursor.getString(cursor.getColumnIndexOrThrow(nameColumn)))
            intent.putExtra("name_eng", cursor.getString(cursor.getColumnIndexOrThrow(nameEngColumn)))
            intent.putExtra("name_uk", cursor.getString(cursor.getColumnIndexOrThrow(nameUkColumn)))
            intent.putExtra("name_hi", cursor.getString(cursor.getColumnIndexOrThrow(nameHiColumn)))
            intent.putExtra("name_de", cursor.getString(cursor.getColumnIndexOrThrow(nameDeColumn)))
            intent.putExtra("formula", cursor.getString(cursor.getColumnIndexOrThrow("formula")))
            intent.putExtra("formula2", cursor.getString(cursor.getColumnIndexOrThrow("formula2")))
            intent.putExtra("formula3", cursor.getString(cursor.getColumnIndexOrThrow("formula3")))

            intent.putExtra("description", cursor.getString(cursor.getColumnIndexOrThrow("description")))
            intent.putExtra("description2", cursor.getString(cursor.getColumnIndexOrThrow("description2")))
            intent.putExtra("description3", cursor.getString(cursor.getColumnIndexOrThrow("description3")))
            intent.putExtra("variables", cursor.getString(cursor.getColumnIndexOrThrow("variables")))

            intent.putExtra("description_eng", cursor.getString(cursor.getColumnIndexOrThrow("description_eng")))
            intent.putExtra("description2_eng", cursor.getString(cursor.getColumnIndexOrThrow("description2_eng")))
            intent.putExtra("description3_eng", cursor.getString(cursor.getColumnIndexOrThrow("description3_eng")))
            intent.putExtra("variables_eng", cursor.getString(cursor.getColumnIndexOrThrow("variables_eng")))

            intent.putExtra("description_uk", cursor.getString(cursor.getColumnIndexOrThrow("description_uk")))
            intent.putExtra("description2_uk", cursor.getString(cursor.getColumnIndexOrThrow("description2_uk")))
            intent.putExtra("description3_uk", cursor.getString(cursor.getColumnIndexOrThrow("description3_uk")))
            intent.putExtra("variables_uk", cursor.getString(cursor.getColumnIndexOrThrow("variables_uk")))

            intent.putExtra("description_hi", cursor.getString(cursor.getColumnIndexOrThrow("description_hi")))
            intent.putExtra("description2_hi", cursor.getString(cursor.getColumnIndexOrThrow("description2_hi")))
            intent.putExtra("description3_hi", cursor.getString(cursor.getColumnIndexOrThrow("description3_hi")))
            intent.putExtra("variables_hi", cursor.getString(cursor.getColumnIndexOrThrow("variables_hi")))

            intent.putExtra("description_de", cursor.getString(cursor.getColumnIndexOrThrow("description_de")))
            intent.putExtra("description2_de", cursor.getString(cursor.getColumnIndexOrThrow("description2_de")))
            intent.putExtra("description3_de", cursor.getString(cursor.getColumnIndexOrThrow("description3_de")))
            intent.putExtra("variables_de", cursor.getString(cursor.getColumnIndexOrThrow("variables_de")))

            intent.putExtra("color", cursor.getString(cursor.getColumnIndexOrThrow("color")))
            intent.putExtra("calc_activity", cursor.getString(cursor.getColumnIndexOrThrow("calc_activity")))
            // Passes the fixed value "##" for the image key instead of a column read from the
            // cursor.
            intent.putExtra("image", "##")

            startActivity(intent)
        }
    }


    /**
     * Returns true without adding any items, so the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen; the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the cursor out of the adapter before the database is closed.
        adapter.changeCursor(null)
        database.close()
    }
}
