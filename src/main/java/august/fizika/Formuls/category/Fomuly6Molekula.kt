/*
 * Shows the formulas of one category from the formula database in a searchable list and opens a
 * tapped formula in ReadFormuls. onCreate picks a locale-dependent name column, opens the
 * database, fills the header from the resource fields at the end of the class and loads the first
 * cursor with categoryFilter. Each edit of the search box calls applySearch, which swaps a new
 * cursor into the shared cursorAdapter. Emptying the box, or pressing the clear or back buttons,
 * swaps the unfiltered category cursor back in. onDestroy detaches the adapter's cursor and then
 * closes the database.
 */
package august.fizika.Formuls.category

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
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import august.fizika.Formuls.ReadFormuls
import august.fizika.R
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly6Molekula : AppCompatActivity() {

    /**
     * Created in onCreate and closed in onDestroy; every query in the class goes through it, so
     * the !! uses rely on onCreate having run first.
     */
    private var formulaDao: FormulaDatabase? = null
    private var cursorAdapter: FormulaCursorAdapter? = null
    private var currentCursor: Cursor? = null

    /**
     * Results of the five per-language name searches from the latest applySearch call; once it
     * returns, only the one chosen as currentCursor is left open.
     */
    private var cursorName: Cursor? = null
    private var cursorNameEng: Cursor? = null
    private var cursorNameUk: Cursor? = null
    private var cursorNameHi: Cursor? = null
    private var cursorNameDe: Cursor? = null

    /**
     * Set by chooseNameColumn before the first query, and passed as the first argument of every
     * queryFormulas call.
     */
    private var nameColumn: String = ""
    private val defaultNameColumn = "name"

    private val engNameColumn = "name_eng"
    private val ukNameColumn = "name_uk"
    private val hiNameColumn = "name_hi"
    private val deNameColumn = "name_de"

    private val categoryId = "6"

    /**
     * Exact test on rs4, for example rs4 = 6, used for the unfiltered list; applySearch uses a
     * looser LIKE test on the same column.
     */
    var categoryFilter = "rs4 = " + categoryId
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Lets content be laid out behind the status bar, while SOFT_INPUT_STATE_HIDDEN keeps the
        // keyboard closed on entry even though the screen has a text field.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        LanguageApplier.apply(this)

        setContentView(R.layout.activity_formuls_category)

        // Must run before the first queryFormulas call below, because that call reads nameColumn;
        // it reads the default locale after LanguageApplier.apply has run.
        chooseNameColumn()

        formulaDao = FormulaDatabase(this)

        val toolbar = findViewById<View>(R.id.toolbar)
        setSupportActionBar(toolbar as Toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val nameCategoryView = findViewById<TextView>(R.id.tv_ab)
        // titleRes and the other resource fields are declared at the end of the class, but
        // property initializers run during construction, so they are set before onCreate.
        nameCategoryView.text = resources.getString(titleRes)

        val descView = findViewById<TextView>(R.id.tv_descr)
        descView.text = resources.getString(descriptionRes)

        val iconView = findViewById<ImageView>(R.id.iv_icon)
        iconView.background = resources.getDrawable(iconRes)

        val backgroundView = findViewById<ImageView>(R.id.iv_back)
        backgroundView.background = resources.getDrawable(backgroundRes)


        val btnClear = findViewById<RelativeLayout>(R.id.btn_clear)
        btnClear.visibility = View.GONE
        val editTextSearch = findViewById<EditText>(R.id.et_search)
        editTextSearch.setText("")
        editTextSearch.hint = resources.getString(R.string.search_incategory)
        editTextSearch.setHintTextColor(ContextCompat.getColor(this, R.color.serch_hint))
        // Sets the search field's caret drawable through reflection on a private TextView field;
        // if that field is missing or not accessible, the exception is swallowed and the default
        // caret stays.
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f.set(findViewById<View>(R.id.et_search), R.drawable.color_cursor_dark)
        } catch (ignored: Exception) {
        }

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // we will call search suggestion each type a character in the editable
                // This runs on every edit, including the one that empties the field, so
                // applySearch is called before the empty-text branch below.
                applySearch(editTextSearch.text.toString())

                if (findViewById<EditText>(R.id.et_search).length() == 0) {
                    val btnClear = findViewById<RelativeLayout>(R.id.btn_clear)
                    btnClear.visibility = View.GONE
                    // An empty box still went through applySearch above, where LIKE '%%' matches
                    // any non-null name; this call then replaces that result with the exact
                    // category query.
                    cursorAdapter!!.changeCursor(formulaDao!!.queryFormulas(nameColumn, categoryFilter))
                } else {
                    val btnClear = findViewById<RelativeLayout>(R.id.btn_clear)
                    btnClear.visibility = View.VISIBLE
                }
            }
        })

        // Enter only hides the keyboard, because searching already happens on each edit. Returning
        // true consumes the key, so no line break is inserted.
        editTextSearch.setOnKeyListener(object : View.OnKeyListener {
            /**
             * нажатие кнопку ENTER
             */
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                return if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    true
                } else false
            }
        })


        // setText("") fires afterTextChanged, which already resets the list, so the changeCursor
        // below runs the category query a second time.
        btnClear.setOnClickListener {
            Toast.makeText(this@Fomuly6Molekula, resources.getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show()
            findViewById<EditText>(R.id.et_search).setText("")
            cursorAdapter!!.changeCursor(formulaDao!!.queryFormulas(nameColumn, categoryFilter))
        }


        val list = findViewById<ListView>(R.id.lvData)
        list.emptyView = findViewById(R.id.empty_elemets)

        val btnSearchBack = findViewById<RelativeLayout>(R.id.btn_search_back)
        btnSearchBack.setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            cursorAdapter!!.changeCursor(formulaDao!!.queryFormulas(nameColumn, categoryFilter))
        }

        // Initial unfiltered list; the adapter maps the name column to the tv_name view of each
        // row.
        currentCursor = formulaDao!!.queryFormulas(nameColumn, categoryFilter)
        cursorAdapter = FormulaCursorAdapter(this, currentCursor!!,
            arrayOf(defaultNameColumn), intArrayOf(R.id.tv_name))
        val lvData = findViewById<ListView>(R.id.lvData)
        val footerView = inflateFooter(footerBackgroundRes)
        // The footer is added before the adapter is set, because ListView before API 19 accepts
        // footers only before setAdapter.
        lvData.addFooterView(footerView)
        findViewById<ListView>(R.id.lvData).adapter = cursorAdapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(R.id.lvData), true)

        findViewById<ListView>(R.id.lvData).onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // getItem returns the adapter's cursor positioned on the tapped row, and
                // moveToPosition applies that position again before the columns are read.
                val cursor = cursorAdapter!!.getItem(position) as Cursor

                cursor.moveToPosition(position)

                val intent = Intent(this@Fomuly6Molekula, ReadFormuls::class.java)
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so
                // the query result must contain every column named here; image is always passed as
                // the fixed string "##".
                intent.putExtra("name", cursor.getString(cursor.getColumnIndexOrThrow("name")))
                intent.putExtra("name_eng", cursor.getString(cursor.getColumnIndexOrThrow("name_eng")))
                intent.putExtra("name_uk", cursor.getString(cursor.getColumnIndexOrThrow("name_uk")))
                intent.putExtra("name_hi", cursor.getString(cursor.getColumnIndexOrThrow("name_hi")))
                intent.putExtra("name_de", cursor.getString(cursor.getColumnIndexOrThrow("name_de")))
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
                intent.putExtra("image", "##")
                startActivity(intent)

            }
        }
    }

    /**
     * Returns true without inflating anything, so the menu has no items; only the toolbar's home
     * arrow is handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter lets go of its cursor before the database is closed; the ?. calls skip a
        // step whose field onCreate never assigned.
        cursorAdapter?.changeCursor(null)
        formulaDao?.close()
    }


    /**
     * Runs five queries that differ only in the name column they search (name, name_eng, name_de,
     * name_uk, name_hi), keeps the first one with rows and closes the other four.
     */
    private fun applySearch(text: String) {
        // quotes are doubled so the text stays inside the SQL string literal
        val safeText = text.replace("'", "''")

        // LIKE '%6%' matches any rs4 value that contains 6, for example 6 or 16, unlike the exact
        // rs4 = 6 in categoryFilter. For the text ab, the condition becomes rs4 LIKE'%6%' AND name
        // LIKE'%ab%'.
        val nameSearch = "rs4 LIKE'%" + categoryId + "%' AND " + defaultNameColumn + " LIKE'%" + safeText + "%'"
        val nameEngSearch = "rs4 LIKE'%" + categoryId + "%' AND " + engNameColumn + " LIKE'%" + safeText + "%'"
        val nameDeSearch = "rs4 LIKE'%" + categoryId + "%' AND " + deNameColumn + " LIKE'%" + safeText + "%'"
        val nameUkSearch = "rs4 LIKE'%" + categoryId + "%' AND " + ukNameColumn + " LIKE'%" + safeText + "%'"
        val nameHiSearch = "rs4 LIKE'%" + categoryId + "%' AND " + hiNameColumn + " LIKE'%" + safeText + "%'"

        cursorName = formulaDao!!.queryFormulas(nameColumn, nameSearch)
        cursorNameEng = formulaDao!!.queryFormulas(nameColumn, nameEngSearch)
        cursorNameDe = formulaDao!!.queryFormulas(nameColumn, nameDeSearch)
        cursorNameUk = formulaDao!!.queryFormulas(nameColumn, nameUkSearch)
        cursorNameHi = formulaDao!!.queryFormulas(nameColumn, nameHiSearch)

        // The priority order is name, then eng, then de, then uk, then hi. For example, if name
        // has no match but name_eng has two, the eng cursor is shown. If all five are empty, the
        // empty hi cursor is used, so the list shows its empty view.
        currentCursor =
            if (cursorName!!.count != 0) {
                cursorName
            } else if (cursorNameEng!!.count != 0) {
                cursorNameEng
            } else if (cursorNameDe!!.count != 0) {
                cursorNameDe
            } else if (cursorNameUk!!.count != 0) {
                cursorNameUk
            } else
                cursorNameHi

        // The adapter takes the chosen cursor first, and only then are the others closed. The !==
        // test compares identity, so the cursor now in the adapter stays open.
        this.cursorAdapter!!.changeCursor(currentCursor)
        listOf(cursorName, cursorNameEng, cursorNameDe, cursorNameUk, cursorNameHi).filter { it !== currentCursor }.forEach { it!!.close() }
    }

    /**
     * Inflates the footer that sits under the list; its button sends a search report by email with
     * device details and the current search text.
     */
    private fun inflateFooter(backgroundResource: Int): View {
        val layoutInflater = layoutInflater
        val footerView = layoutInflater.inflate(R.layout.head_footer, null)

        val llGoPro = footerView.findViewById<LinearLayout>(R.id.ll_go_pro)
        // Giving the area a click listener that does nothing makes it clickable, so taps on it are
        // consumed and have no effect.
        llGoPro.setOnClickListener(EmptyClickListener)

        val btnPro = footerView.findViewById<RelativeLayout>(R.id.btn_pro)
        btnPro.setBackgroundResource(backgroundResource)
        // The report body holds the app name and language, device, Android release and SDK level,
        // category and search text, followed by a line for the user's own message.
        btnPro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val appname = resources.getString(R.string.app_name)
                val locale = Locale.getDefault()
                val lang = locale.language
                val device = Build.DEVICE
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdk = Build.VERSION.SDK_INT

                val et = findViewById<EditText>(R.id.et_search)

                val searchQuery = et.text.toString()

                val category = "Fomuly6Molekula"

                val codError = "312c"//error (number)


                val message = "App name: $appname - $lang\n" +
                        "Code error: $codError\n" +
                        "Device: $device $model\n" +
                        "Android: $release (SDK:$sdk) \n" +
                        "Category: $category\n" +
                        "Search query: $searchQuery\n" +
                        "Your message: "

                // ACTION_SENDTO with a mailto URI reaches only mail apps; if none is installed,
                // the ActivityNotFoundException is caught and nothing is shown.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:report@mail.example, feedback@mail.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
                emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                }


            }
        })
        return footerView
    }

    /**
     * Maps the default locale's language to a name column. ru, be, az, hy, kk, ky, kg, ro and uz
     * use name; uk, hi and de use their own columns; any other language, for example fr, falls
     * back to name_eng.
     */
    private fun chooseNameColumn() {
        nameColumn = if (Locale.getDefault().language == "ru" || Locale.getDefault().language == "be"
                || Locale.getDefault().language == "az" || Locale.getDefault().language == "hy" || Locale.getDefault().language == "kk"
                || Locale.getDefault().language == "ky" || Locale.getDefault().language == "kg" || Locale.getDefault().language == "ro"
                || Locale.getDefault().language == "uz") {
            defaultNameColumn
        } else if (Locale.getDefault().language == "uk") {
            ukNameColumn
        } else if (Locale.getDefault().language == "hi") {
            hiNameColumn
        } else if (Locale.getDefault().language == "de") {
            deNameColumn
        } else {
            engNameColumn
        }
    }

    /**
     * Shared no-op click listener, kept as a single object because it holds no state.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }

    /**
     * Resource IDs for this category's title, description, icon, background and footer button,
     * read in onCreate and inflateFooter.
     */
    private val titleRes = R.string.formuly_name_molekula
    private val descriptionRes = R.string.formuly_descr_molekula
    private val iconRes = R.drawable.ic_cat_formuly_molekula
    private val backgroundRes = R.drawable.gradient_formuls6_back
    private val footerBackgroundRes = R.drawable.btn_formula6

}
