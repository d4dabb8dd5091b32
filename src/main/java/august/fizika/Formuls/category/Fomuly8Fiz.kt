/*
 * Shows one category of formulas from the local formula database as a searchable list, and opens a
 * detail screen for the row the user taps. In onCreate, detectLanguageColumn picks a language
 * column first, then the search field's watcher, the clear and back buttons, and the list adapter
 * are wired to queries on dbHelper. Each keystroke runs five queries, one per name column, and the
 * adapter gets the first one that returns rows. The cursor fields and langColumn are shared
 * between these listeners. onDestroy releases the adapter's cursor and then the database helper.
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

import august.fizika.Formuls.ReadFormuls
import august.fizika.R
import august.fizika.R.id as ViewIds
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly8Fiz : AppCompatActivity() {
    
    /**
     * Created in onCreate after detectLanguageColumn and used by every query in the listeners; it
     * is closed in onDestroy.
     */
    private lateinit var dbHelper: FormulaDatabase
    /**
     * Assigned only near the end of onCreate, after the listeners that use it are attached; none
     * of them can fire before then, because the field is cleared before its watcher is added.
     */
    private lateinit var adapter: FormulaCursorAdapter
    /**
     * Holds whichever cursor the adapter was last given by onCreate or by the search watcher.
     */
    private lateinit var cursor: Cursor
    
    /**
     * Five per-language search results, reassigned on each text change; all but the one picked for
     * display are closed right away.
     */
    private lateinit var nameCursor: Cursor
    private lateinit var engCursor: Cursor
    private lateinit var ukCursor: Cursor
    private lateinit var hiCursor: Cursor
    private lateinit var deCursor: Cursor
    
    /**
     * Empty until detectLanguageColumn sets it, so no query may run before that call.
     */
    private var langColumn = ""
    private val nameColumn = "name"
    private val nameEngColumn = "name_eng"
    private val nameUkColumn = "name_uk"
    private val nameHiColumn = "name_hi"
    private val nameDeColumn = "name_de"
    
    /**
     * Category number used both in the exact match of whereClause and in the LIKE patterns of the
     * search.
     */
    private val categoryCode = "8"
    /**
     * With code "8" this gives "rs4 = 8", the filter for the unfiltered list.
     */
    val whereClause = "rs4 = " + categoryCode
    private val titleRes = R.string.formuly_name_fiz_post
    private val descrRes = R.string.formuly_descr_fiz_post
    private val iconRes = R.drawable.ic_cat_formuly_post
    /**
     * Background drawable for the header image, set once in onCreate.
     */
    private var backRes = R.drawable.gradient_formuls8_back
    private val btnBgRes = R.drawable.btn_formula8

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        
        val decorView = window.decorView
        // Lets the layout extend under the system bars.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Keeps the keyboard closed when the screen opens, even though the layout has a text
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Called before setContentView, so whatever it changes is in place before the views are
        // inflated.
        LanguageApplier.apply(this)
        
        setContentView(R.layout.activity_formuls_category)
        
        // Must come before the first dbHelper.query, because every query passes langColumn.
        detectLanguageColumn()
        dbHelper = FormulaDatabase(this)
        
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        
        val bar = supportActionBar
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false)
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setDisplayShowHomeEnabled(true)
        }
        
        findViewById<TextView>(ViewIds.tv_ab).text = resources.getString(titleRes)
        findViewById<TextView>(ViewIds.tv_descr).text = resources.getString(descrRes)
        findViewById<ImageView>(ViewIds.iv_icon).background = resources.getDrawable(iconRes)

        findViewById<ImageView>(ViewIds.iv_back).background = resources.getDrawable(backRes)
        
        // Скрываем кнопку очистки по умолчанию
        findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE
        // Done before the watcher is attached, so this setText cannot trigger a search while
        // adapter is still uninitialized.
        findViewById<EditText>(ViewIds.et_search).setText("")
        findViewById<EditText>(ViewIds.et_search).hint = resources.getString(R.string.search_incategory)
        findViewById<EditText>(ViewIds.et_search).setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.serch_hint))

        try {
            // Sets TextView's private caret-drawable field by reflection; any exception is
            // swallowed, and the default caret stays.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(findViewById<EditText>(ViewIds.et_search), R.drawable.color_cursor_dark)
        } catch (e: Exception) {
        }

        // TextWatcher для поиска
        findViewById<EditText>(ViewIds.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            
            // Rebuilds the list from the field's current text on every edit, including edits made
            // by setText("") in the clear and back buttons.
            override fun afterTextChanged(s: Editable) {
                // Quotes are doubled so the query stays a valid SQL string literal
                val query = findViewById<EditText>(ViewIds.et_search).text.toString().replace("'", "''")
                
                // Search in multiple language columns
                val nameWhere = ("rs4 LIKE'%" + categoryCode + "%' AND " + nameColumn + " LIKE'%" + query + "%'")
                // Each pattern pairs the category LIKE with one name column, so the same text is
                // searched in name, name_eng, name_de, name_uk and name_hi.
                val engWhere = ("rs4 LIKE'%" + categoryCode + "%' AND " + nameEngColumn + " LIKE'%" + query + "%'")
                val deWhere = ("rs4 LIKE'%" + categoryCode + "%' AND " + nameDeColumn + " LIKE'%" + query + "%'")
                val ukWhere = ("rs4 LIKE'%" + categoryCode + "%' AND " + nameUkColumn + " LIKE'%" + query + "%'")
                val hiWhere = ("rs4 LIKE'%" + categoryCode + "%' AND " + nameHiColumn + " LIKE'%" + query + "%'")
                
                // Every query uses langColumn, so the result rows are those of the chosen locale
                // whichever column matched.
                nameCursor = dbHelper.query(langColumn, nameWhere)
                engCursor = dbHelper.query(langColumn, engWhere)
                deCursor = dbHelper.query(langColumn, deWhere)
                ukCursor = dbHelper.query(langColumn, ukWhere)
                hiCursor = dbHelper.query(langColumn, hiWhere)
                
                // Choose the first non-empty cursor
                cursor = if (nameCursor.count != 0) {
                    nameCursor
                } else if (engCursor.count != 0) {
                    engCursor
                } else if (deCursor.count != 0) {
                    deCursor
                } else if (ukCursor.count != 0) {
                    ukCursor
                } else {
                    hiCursor
                }
                
                // Hands the chosen cursor to the adapter before the others are closed, so the
                // closing loop never touches the displayed one.
                adapter.changeCursor(cursor)
                // Uses reference inequality, so only the four unused cursor objects are closed.
                listOf(nameCursor, engCursor, deCursor, ukCursor, hiCursor).filter { it !== cursor }.forEach { it.close() }
                
                // Показываем/скрываем кнопку очистки
                if (findViewById<EditText>(ViewIds.et_search).length() == 0) {
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE
                    val allCursor = dbHelper.query(langColumn, whereClause)
                    adapter.changeCursor(allCursor)
                } else {
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.VISIBLE
                }
            }
        })

        // Скрытие клавиатуры по Enter
        findViewById<EditText>(ViewIds.et_search).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Consumes only the key-down of Enter to hide the keyboard; every other key
                // returns false, so the EditText handles it as usual.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            mgr.hideSoftInputFromWindow(v.windowToken, 0)
                            return true
                        }
                    }
                }
                return false
            }
        })

        // Кнопка очистки
        findViewById<RelativeLayout>(ViewIds.btn_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Shows a short notice, then empties the field, which also runs the watcher's
                // empty-text branch before this query runs again.
                Toast.makeText(this@Fomuly8Fiz, resources.getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show()
                findViewById<EditText>(ViewIds.et_search).setText("")
                val allCursor = dbHelper.query(langColumn, whereClause)
                adapter.changeCursor(allCursor)
            }
        })
        
        // Пустой элемент
        findViewById<ListView>(ViewIds.lvData).emptyView = findViewById<LinearLayout>(ViewIds.empty_elemets)

        // Кнопка "Назад" в строке поиска
        findViewById<RelativeLayout>(ViewIds.btn_search_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Просто сбрасываем поиск, не выходим из Activity
                findViewById<EditText>(ViewIds.et_search).setText("")
                // Resets the search without finishing the activity, the same way as the clear
                // button but without the notice.
                val allCursor = dbHelper.query(langColumn, whereClause)
                adapter.changeCursor(allCursor)
            }
        })

        // Initial unfiltered list, made after langColumn is known and before the adapter that
        // wraps it.
        cursor = dbHelper.query(langColumn, whereClause)
        // Binds only the "name" column to tv_name, whatever langColumn holds.
        val from = arrayOf(nameColumn)
        val to = intArrayOf(R.id.tv_name)
        adapter = FormulaCursorAdapter(this, cursor, from, to)

        // The footer is added before the adapter is set, the order older ListView versions
        // require.
        findViewById<ListView>(ViewIds.lvData).addFooterView(createFooterView(btnBgRes))
        findViewById<ListView>(ViewIds.lvData).adapter = adapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(ViewIds.lvData), true)
        
        findViewById<ListView>(ViewIds.lvData).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The adapter's item is read as a Cursor and moved to the tapped position, so
                // every getString below reads that row.
                val selectedValue = adapter.getItem(position) as Cursor
                selectedValue.moveToPosition(position)
                val intent = Intent(this@Fomuly8Fiz, ReadFormuls::class.java)
                // getColumnIndexOrThrow throws if any listed column is missing from the query
                // result, so the query must return all of these columns.
                intent.putExtra("name", selectedValue.getString(selectedValue.getColumnIndexOrThrow("name")))
                intent.putExtra("name_eng", selectedValue.getString(selectedValue.getColumnIndexOrThrow("name_eng")))
                intent.putExtra("name_uk", selectedValue.getString(selectedValue.getColumnIndexOrThrow("name_uk")))
                intent.putExtra("name_hi", selectedValue.getString(selectedValue.getColumnIndexOrThrow("name_hi")))
                intent.putExtra("name_de", selectedValue.getString(selectedValue.getColumnIndexOrThrow("name_de")))
                intent.putExtra("formula", selectedValue.getString(selectedValue.getColumnIndexOrThrow("formula")))
                intent.putExtra("formula2", selectedValue.getString(selectedValue.getColumnIndexOrThrow("formula2")))
                intent.putExtra("formula3", selectedValue.getString(selectedValue.getColumnIndexOrThrow("formula3")))
                intent.putExtra("description", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description")))
                intent.putExtra("description2", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description2")))
                intent.putExtra("description3", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description3")))
                intent.putExtra("variables", selectedValue.getString(selectedValue.getColumnIndexOrThrow("variables")))
                intent.putExtra("description_eng", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description_eng")))
                intent.putExtra("description2_eng", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description2_eng")))
                intent.putExtra("description3_eng", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description3_eng")))
                intent.putExtra("variables_eng", selectedValue.getString(selectedValue.getColumnIndexOrThrow("variables_eng")))
                intent.putExtra("description_uk", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description_uk")))
                intent.putExtra("description2_uk", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description2_uk")))
                intent.putExtra("description3_uk", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description3_uk")))
                intent.putExtra("variables_uk", selectedValue.getString(selectedValue.getColumnIndexOrThrow("variables_uk")))
                intent.putExtra("description_hi", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description_hi")))
                intent.putExtra("description2_hi", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description2_hi")))
                intent.putExtra("description3_hi", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description3_hi")))
                intent.putExtra("variables_hi", selectedValue.getString(selectedValue.getColumnIndexOrThrow("variables_hi")))
                intent.putExtra("description_de", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description_de")))
                intent.putExtra("description2_de", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description2_de")))
                intent.putExtra("description3_de", selectedValue.getString(selectedValue.getColumnIndexOrThrow("description3_de")))
                intent.putExtra("variables_de", selectedValue.getString(selectedValue.getColumnIndexOrThrow("variables_de")))
                intent.putExtra("color", selectedValue.getString(selectedValue.getColumnIndexOrThrow("color")))
                intent.putExtra("calc_activity", selectedValue.getString(selectedValue.getColumnIndexOrThrow("calc_activity")))
                // Sends a fixed string rather than a column value.
                intent.putExtra("image", "##")
                startActivity(intent)
            }
        }
    }

    // ========== FOOTER ==========
    private fun createFooterView(btnBgRes: Int): View {
        // Inflated without a parent, because ListView attaches the footer itself.
        val view = layoutInflater.inflate(R.layout.head_footer, null)
        // Giving this area a no-op listener makes it clickable, so taps on it are consumed and do
        // nothing.
        view.findViewById<LinearLayout>(R.id.ll_go_pro).setOnClickListener(NoOpClickListener)
        val btnPro = view.findViewById<RelativeLayout>(R.id.btn_pro)
        // Uses the category's own button background, passed in from onCreate.
        btnPro.setBackgroundResource(btnBgRes)
        btnPro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val appName = resources.getString(R.string.app_name)
                val lang = Locale.getDefault().language
                val device = Build.DEVICE
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdk = Build.VERSION.SDK_INT
                val categoryName = "Fomuly8Fiz"
                val errorCode = "312c"
                val searchEditText = findViewById<EditText>(ViewIds.et_search)
                val searchText = searchEditText.text.toString()
                // Prefills the mail body with app name, locale language, the fixed code "312c",
                // device, Android version, category and the current search text, and ends with a
                // prompt for the user's own text.
                val message = "App name: " + appName + " - " + lang + "\nCode error: " + errorCode + "\nDevice: " + device + " " + model + "\nAndroid: " + release + " (SDK:" + sdk + ") \nCategory: " + categoryName + "\nSearch query: " + searchText + "\nYour message: "
                val uri = Uri.parse("mailto:reports1@mail.example, reports2@mail.example")
                // ACTION_SENDTO with a mailto URI limits the chooser to mail apps.
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
                intent.putExtra(Intent.EXTRA_TEXT, message)
                // If no app can handle the mail intent, the tap is silently ignored.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        })
        return view
    }

    /**
     * Shared stateless listener object that ignores every click.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    // ========== MULTI-LANGUAGE SUPPORT ==========
    private fun detectLanguageColumn() {
        // Maps the device language to a name column: for example "kk" gives name, "uk" gives
        // name_uk, and "fr" or any unlisted code falls back to name_eng.
        val lang = Locale.getDefault().language
        when (lang) {
            "ru", "be", "az", "hy", "kk", "ky", "kg", "ro", "uz" -> langColumn = nameColumn
            "uk" -> langColumn = nameUkColumn
            "hi" -> langColumn = nameHiColumn
            "de" -> langColumn = nameDeColumn
            else -> langColumn = nameEngColumn
        }
    }

    /**
     * Returns true without inflating anything, so the toolbar gets no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen; super is still called for every item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter's cursor before the helper is closed, so the list never reads from
        // a closed database.
        adapter.changeCursor(null)
        dbHelper.close()
    }
}
