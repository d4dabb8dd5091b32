/*
 * Shows the nuclear-physics formula category as a list read from the formula database, limited to
 * rows whose rs4 column matches the code "4", with a search box that filters by formula name in
 * five language columns. onCreate must run selectNameColumn before any query, because every query
 * passes langColumn to queryFormulas. Each keystroke runs filterCursors, which queries all five
 * name columns, shows the first non-empty result and closes the other cursors. Tapping a row
 * copies that row's columns into extras for ReadFormuls. A footer button opens an email draft with
 * device details, and onDestroy detaches the cursor and closes the database helper.
 */
package august.fizika.Formuls.category

import androidx.core.view.ViewCompat

import android.annotation.SuppressLint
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
import august.fizika.R.id as ViewIds
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly4Yader : AppCompatActivity() {

    /**
     * Created in onCreate; the !! uses assume onCreate has run, and onDestroy closes it.
     */
    private var dbHelper: FormulaDatabase? = null
    /**
     * Holds the cursor shown in the list; every search, clear or back action hands it a new cursor
     * through changeCursor, and onDestroy passes null.
     */
    private var adapter: FormulaCursorAdapter? = null

    /**
     * The cursor currently chosen for the list; set once in onCreate and again by each
     * filterCursors call.
     */
    private var resultCursor: Cursor? = null
    /**
     * Per-language results of the latest search; after each search only the one chosen as
     * resultCursor stays open.
     */
    private var nameCursor: Cursor? = null
    private var engCursor: Cursor? = null
    private var deCursor: Cursor? = null
    private var ukCursor: Cursor? = null
    private var hiCursor: Cursor? = null

    //language filter
    private var langColumn = ""
    /**
     * Candidate values for langColumn; selectNameColumn picks one of them from the device locale.
     */
    private val columnName = "name"
    private val columnNameEng = "name_eng"
    private val columnNameUk = "name_uk"
    private val columnNameHi = "name_hi"
    private val columnNameDe = "name_de"
    // formulas dataBase data

    private val rsCode = "4"
    /**
     * The unfiltered list uses exact equality, rs4 = 4, while filterCursors uses LIKE '%4%', which
     * matches any rs4 text containing 4; for example "14" matches the search filter but not this
     * one.
     */
    var rsFilter = "rs4 = $rsCode"
        private set
    /**
     * Resource ids for the header title, description, icon, background and footer button, applied
     * in onCreate and createFooter.
     */
    private val titleRes = R.string.formuly_name_yadern
    private val descrRes = R.string.formuly_descr_yadern
    private val iconRes = R.drawable.ic_cat_formuly_yadro
    private val backRes = R.drawable.gradient_formuls4_back
    private val buttonRes = R.drawable.btn_formula4

    // filter
    private fun filterCursors(str: String) {
        // quotes are doubled so the search text stays inside the SQL string literal
        val escaped = str.replace("'", "''")
        // With search text O'Hara the name filter becomes rs4 LIKE'%4%' AND name LIKE'%O''Hara%';
        // each of the five filters differs only in the name column it searches.
        val filtName = "rs4 LIKE'%$rsCode%' AND name LIKE'%$escaped%'"
        val filtNameEng = "rs4 LIKE'%$rsCode%' AND name_eng LIKE'%$escaped%'"
        val filtNameDe = "rs4 LIKE'%$rsCode%' AND name_de LIKE'%$escaped%'"
        val filtNameUk = "rs4 LIKE'%$rsCode%' AND name_uk LIKE'%$escaped%'"
        val filtNameHi = "rs4 LIKE'%$rsCode%' AND name_hi LIKE'%$escaped%'"

        // Five queries run on every text change, each with the same langColumn as first argument.
        nameCursor = dbHelper!!.queryFormulas(langColumn, filtName)
        engCursor = dbHelper!!.queryFormulas(langColumn, filtNameEng)
        deCursor = dbHelper!!.queryFormulas(langColumn, filtNameDe)
        ukCursor = dbHelper!!.queryFormulas(langColumn, filtNameUk)
        hiCursor = dbHelper!!.queryFormulas(langColumn, filtNameHi)

        // Preference order is name, name_eng, name_de, name_uk, name_hi; text matching only a
        // German name gives counts of 0 for the first two, so deCursor is chosen. When nothing
        // matches, the empty hiCursor is shown and the list falls back to its empty view.
        if (nameCursor!!.count != 0) {
            resultCursor = nameCursor
        } else if (engCursor!!.count != 0) {
            resultCursor = engCursor
        } else if (deCursor!!.count != 0) {
            resultCursor = deCursor
        } else if (ukCursor!!.count != 0) {
            resultCursor = ukCursor
        } else {
            resultCursor = hiCursor
        }
        // The chosen cursor goes to the adapter before the rest are closed, so the list never
        // holds a closed cursor.
        adapter!!.changeCursor(resultCursor)
        // Identity comparison keeps exactly the chosen instance open and closes the other four.
        listOf(nameCursor, engCursor, deCursor, ukCursor, hiCursor).filter { it !== resultCursor }.forEach { it!!.close() }
    }

    // footer
    @SuppressLint("InflateParams")
    private fun createFooter(btnColor: Int): View {
        // Inflated without a parent because ListView.addFooterView attaches it.
        val footerView = layoutInflater.inflate(R.layout.head_footer, null)
        val noOpListener = NoOpClickListener
        val goPro = footerView.findViewById<LinearLayout>(R.id.ll_go_pro)
        // Giving ll_go_pro a do-nothing listener makes it clickable, so taps on it are absorbed
        // and have no effect.
        goPro.setOnClickListener(noOpListener)

        val btn = footerView.findViewById<RelativeLayout>(R.id.btn_pro)
        // btnColor is the category's button drawable, passed as buttonRes from onCreate.
        btn.setBackgroundResource(btnColor)

        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val appName = resources.getString(R.string.app_name)
                val langCode = Locale.getDefault().language
                val devName = Build.DEVICE
                val devModel = Build.MODEL
                val androidVersion = Build.VERSION.RELEASE
                val androidSDK = Build.VERSION.SDK_INT
                val catName = "Fomuly4Yader"
                // Read at click time, so the report carries whatever is in the search box when the
                // button is pressed.
                val searchQuery = findViewById<EditText>(ViewIds.et_search).text.toString()
                val myMassage = "Your message"
                // subject
                val subject = "Fizika_app_search_report"
                // Text mail
                val infoData =
                    "App name: $appName - $langCode\n" +
                            "Code error: 312c\n" +
                            "Device: $devName $devModel\n" +
                            "Android: $androidVersion (SDK:$androidSDK) \n" +
                            "Category: $catName\n" +
                            "Search query: $searchQuery\n" +
                            "$myMassage: "
                // Recipients go into the mailto URI; ACTION_SENDTO with a mailto URI is resolved
                // only by apps that handle that scheme.
                val to = "feedback@mail.example, support@mail.example"
                val intent: Intent
                intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:$to")
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, infoData)
                // With no app able to handle the intent, the exception is caught and the click
                // does nothing.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

        })
        return footerView
    }

    /**
     * One stateless listener object shared by every footer that uses it.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    /**
     * Language codes en, uk, hi and de map to their own columns, the listed codes such as ru or kk
     * map to the base name column, and any other code falls back to English; for example fr gives
     * name_eng.
     */
    private fun selectNameColumn() {
        when (Locale.getDefault().language) {
            "en" -> langColumn = columnNameEng
            "uk" -> langColumn = columnNameUk
            "hi" -> langColumn = columnNameHi
            "de" -> langColumn = columnNameDe
            else -> {
                // The inner when reads the locale again and handles every language not matched by
                // the outer branches.
                langColumn = when (Locale.getDefault().language) {
                    "ru" -> columnName
                    "be" -> columnName
                    "az" -> columnName
                    "hy" -> columnName
                    "kk" -> columnName
                    "ky" -> columnName
                    "kg" -> columnName
                    "ro" -> columnName
                    "uz" -> columnName
                    else -> columnNameEng
                }
            }
        }
    }

    // On create
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays content out behind the system bars and keeps the keyboard hidden when the screen
        // opens.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Runs before setContentView and before selectNameColumn reads Locale.getDefault().
        LanguageApplier.apply(this)
        setContentView(R.layout.activity_formuls_category)
        // Must precede the first queryFormulas call so langColumn is no longer empty.
        selectNameColumn()
        dbHelper = FormulaDatabase(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        findViewById<TextView>(ViewIds.tv_ab).text = resources.getString(titleRes)
        findViewById<TextView>(ViewIds.tv_descr).text = resources.getString(descrRes)
        findViewById<ImageView>(ViewIds.iv_icon).background = resources.getDrawable(iconRes)
        findViewById<ImageView>(ViewIds.iv_back).background = resources.getDrawable(backRes)
        // The clear button stays hidden until the search box has text.
        findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE
        // The TextWatcher is attached later, so clearing the text here does not start a search.
        findViewById<EditText>(ViewIds.et_search).setText("")
        findViewById<EditText>(ViewIds.et_search).hint = resources.getString(R.string.search_incategory)
        findViewById<EditText>(ViewIds.et_search).setHintTextColor(
            ContextCompat.getColor(this, R.color.serch_hint)
        )
        // Reflection sets TextView's private cursor drawable field; any exception is swallowed and
        // the default cursor remains.
        try {
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(findViewById<EditText>(ViewIds.et_search), R.drawable.color_cursor_dark)
        } catch (ignore: Exception) {
        }
        // afterTextChanged runs the search first; when the box is empty it then replaces that
        // result with the full category list and hides the clear button.
        findViewById<EditText>(ViewIds.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                val searchField = findViewById<EditText>(ViewIds.et_search)
                val inputSearch = searchField.text.toString()
                // Runs even for empty text, where LIKE '%%' matches every non-null name; the empty
                // branch below then swaps in the rsFilter list.
                filterCursors(inputSearch)
                if (findViewById<EditText>(ViewIds.et_search).length() == 0) {
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE
                    adapter!!.changeCursor(dbHelper!!.queryFormulas(langColumn, rsFilter))
                }else{
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }
        })
        // Enter on key-down hides the keyboard and returns true to consume the key; every other
        // key returns false.
        findViewById<EditText>(ViewIds.et_search).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                true
            } else {
                false
            }
        }

        // Clearing the text already fires the watcher, which resets the list; the explicit
        // changeCursor then sets the category list again.
        findViewById<RelativeLayout>(ViewIds.btn_clear).setOnClickListener {
            Toast.makeText(this, resources.getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show()
            findViewById<EditText>(ViewIds.et_search).setText("")
            adapter!!.changeCursor(dbHelper!!.queryFormulas(langColumn, rsFilter))
        }
        findViewById<ListView>(ViewIds.lvData).setEmptyView(findViewById<LinearLayout>(ViewIds.empty_elemets))

        // Same reset as the clear button, without the toast.
        findViewById<RelativeLayout>(ViewIds.btn_search_back).setOnClickListener {
            findViewById<EditText>(ViewIds.et_search).setText("")
            adapter!!.changeCursor(dbHelper!!.queryFormulas(langColumn, rsFilter))
        }

        // add filter string
        resultCursor = dbHelper!!.queryFormulas(langColumn, rsFilter)
        // Binds the base name column to tv_name in each row.
        val fromColumns = arrayOf(columnName)
        val toViews = intArrayOf(R.id.tv_name)
        // Built with the initial category cursor, which must be non-null because of the !!.
        adapter = FormulaCursorAdapter(this, resultCursor!!, fromColumns, toViews)
        // The footer is added before the adapter is set, the order older ListView versions
        // require.
        findViewById<ListView>(ViewIds.lvData)
            .addFooterView(createFooter(buttonRes))
        findViewById<ListView>(ViewIds.lvData).adapter = adapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(ViewIds.lvData), true)

        findViewById<ListView>(ViewIds.lvData).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun
                        onItemClick(p: AdapterView<*>?, v: View?, position: Int, idm: Long) {
                    // The adapter returns its cursor; moveToPosition points it at the tapped row
                    // before the columns are read.
                    val cursor: Cursor = adapter!!.getItem(position) as Cursor
                    cursor.moveToPosition(position)
                    // передаем все данные из выбранной строки
                    val intent = Intent(this@Fomuly4Yader, ReadFormuls::class.java)
                    // Extras are keyed by column name, and getColumnIndexOrThrow throws if the
                    // cursor lacks a column.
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
                    // The image extra is a fixed string rather than a column value.
                    intent.putExtra("image", "##")

                    startActivity(intent)
                }
            }
    }

    /**
     * Returns true without inflating any items, so the menu is empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen; super still runs for every item.
            android.R.id.home -> finish()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the cursor before closing the helper leaves the list without a cursor into the
        // closed database.
        adapter?.changeCursor(null)
        dbHelper?.close()
    }
}
