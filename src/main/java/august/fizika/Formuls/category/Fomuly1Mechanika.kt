/*
 * Shows the formulas whose rs4 column marks them as this category, read from the formula database
 * into a list, and lets the user filter them by name and open one on a detail screen. onCreate
 * picks the name column for the device language, opens the database, sets up the header, search
 * box, clear and back buttons and a list footer, and then loads the unfiltered list. Each edit of
 * the search text calls applySearch, which gives the adapter the first matching cursor it finds.
 * All list refreshes go through adapter.changeCursor. onDestroy detaches the adapter's cursor
 * before closing the database.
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
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.R
import august.fizika.R.id as ViewIds
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly1Mechanika : AppCompatActivity() {

    // Fields
    private lateinit var resultCursor: Cursor
    /**
     * Created in onCreate from the initial resultCursor. It binds the name column to tv_name, and
     * every later list refresh swaps its cursor.
     */
    private lateinit var adapter: FormulaCursorAdapter

    /**
     * Opened in onCreate after langColumn is chosen, and closed in onDestroy only after the
     * adapter has let go of its cursor.
     */
    private lateinit var database: FormulaDatabase

    // Cursors
    private lateinit var nameCursor: Cursor
    /**
     * applySearch replaces all five name cursors on each call, then closes every one except the
     * cursor it passed to the adapter.
     */
    private lateinit var nameEngCursor: Cursor
    private lateinit var nameUkCursor: Cursor
    private lateinit var nameHiCursor: Cursor
    private lateinit var nameDeCursor: Cursor

    // Columns
    private var langColumn = ""
    /**
     * defaultNameColumn is also the only column the adapter maps to tv_name. langColumn stays
     * empty until selectLanguageColumn runs and is passed as the first argument of every
     * queryFormulas call.
     */
    private val defaultNameColumn = "name"
    private val engNameColumn = "name_eng"
    private val ukNameColumn = "name_uk"
    private val hiNameColumn = "name_hi"
    private val deNameColumn = "name_de"

    // Selection and headers
    private val rs4Value = "1"
    /**
     * The unfiltered list uses an exact match, but applySearch matches rs4 with LIKE '%1%'. A row
     * with rs4 = 11, for example, can appear in search results but not in the unfiltered list.
     */
    private var filterSelection = "rs4 = $rs4Value"

    private val titleRes = R.string.formuly_name_mechanika
    private val descrRes = R.string.formuly_descr_mechanika
    private val iconRes = R.drawable.ic_cat_formuly_gear
    private var backgroundRes = R.drawable.gradient_formuls1_back
    /**
     * Background for the footer button built by createFooter. The title, description and icon
     * resources above are read once in onCreate.
     */
    private val buttonRes = R.drawable.btn_formula1

    /**
     * Builds one LIKE selection per name column and runs all five. For the query Newton's, the
     * quote is doubled and the English selection becomes rs4 LIKE'%1%' AND name_eng
     * LIKE'%Newton''s%'. An empty query becomes LIKE '%%', which matches every name.
     */
    private fun applySearch(query: String) {
        // Quotes are doubled so the query stays inside the SQL string literal
        val safeQuery = query.replace("'", "''")
        val selectionName = "rs4 LIKE'%$rs4Value%' AND $defaultNameColumn LIKE'%$safeQuery%'"
        val selectionNameEng = "rs4 LIKE'%$rs4Value%' AND $engNameColumn LIKE'%$safeQuery%'"
        val selectionNameDe = "rs4 LIKE'%$rs4Value%' AND $deNameColumn LIKE'%$safeQuery%'"
        val selectionNameUk = "rs4 LIKE'%$rs4Value%' AND $ukNameColumn LIKE'%$safeQuery%'"
        val selectionNameHi = "rs4 LIKE'%$rs4Value%' AND $hiNameColumn LIKE'%$safeQuery%'"

        // All five queries run on every keystroke, each filtered by a different column but all
        // passing the same langColumn.
        nameCursor = database.queryFormulas(langColumn, selectionName)
        nameEngCursor = database.queryFormulas(langColumn, selectionNameEng)
        nameDeCursor = database.queryFormulas(langColumn, selectionNameDe)
        nameUkCursor = database.queryFormulas(langColumn, selectionNameUk)
        nameHiCursor = database.queryFormulas(langColumn, selectionNameHi)

        // Columns are tried in a fixed order: name, then name_eng, name_de, name_uk and name_hi.
        // If none matches, the empty name_hi cursor is shown, so the list displays its empty view.
        resultCursor = when {
            nameCursor.count != 0 -> nameCursor
            nameEngCursor.count != 0 -> nameEngCursor
            nameDeCursor.count != 0 -> nameDeCursor
            nameUkCursor.count != 0 -> nameUkCursor
             else -> nameHiCursor
        }

        adapter.changeCursor(resultCursor)
        // The reference comparison keeps exactly the cursor now held by the adapter open, and the
        // other four are closed.
        listOf(nameCursor, nameEngCursor, nameDeCursor, nameUkCursor, nameHiCursor).filter { it !== resultCursor }.forEach { it.close() }
    }

    /**
     * Inflates the footer with no parent. The ll_go_pro area gets a listener that does nothing,
     * and btn_pro opens a mail composer prefilled with device and search details.
     */
    private fun createFooter(backgroundResId: Int): View {
        val footer = layoutInflater.inflate(R.layout.head_footer, null)
        footer.findViewById<LinearLayout>(R.id.ll_go_pro).setOnClickListener(NoOpClickListener)
        val button = footer.findViewById<RelativeLayout>(R.id.btn_pro)
        button.setBackgroundResource(backgroundResId)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Gathers the app name, locale language, device, model, Android release, SDK level
                // and the current search text into the message body, which ends with an empty line
                // for the user to fill in.
                val appName = resources.getString(R.string.app_name)
                val localeObj = Locale.getDefault()
                val language = localeObj.language
                val device = Build.DEVICE
                val model = Build.MODEL
                val versionRelease = Build.VERSION.RELEASE
                val versionCode = Build.VERSION.SDK_INT
                val searchQuery = findViewById<EditText>(ViewIds.et_search).text.toString()

                val messageString = "App name: $appName - $language\n" +
                        "Code error: 312c\n"+
                        "Device: $device $model\n" +
                        "Android: $versionRelease (SDK:$versionCode) \n" +
                        "Category: Fomuly1Mechanika\n" +
                        "Search query: $searchQuery\n" +
                        "Your message: "

                // ACTION_SENDTO with a mailto URI offers only mail apps, and the comma-separated
                // address part puts two recipients in one message.
                val emailUri = Uri.parse("mailto:developer1@mail.example, developer2@mail.example")
                val intent = Intent(Intent.ACTION_SENDTO, emailUri).apply {
                    putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
                    putExtra(Intent.EXTRA_TEXT, messageString)
                }
                // If no app handles mailto, the exception is caught and the click has no visible
                // effect.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        })
        return footer
    }

    /**
     * Maps the device language code to a name column. For example, ru or kk gives name, uk gives
     * name_uk, and fr or any unlisted code gives name_eng. It must run before the first query so
     * langColumn is not empty.
     */
    private fun selectLanguageColumn() {
        val deviceLanguage = Locale.getDefault().language
        langColumn = when (deviceLanguage) {
            "ru",
            "be",
            "az",
            "hy",
            "kk",
            "ky",
            "kg",
            "ro",
            "uz" -> defaultNameColumn
            "uk" -> ukNameColumn
            "hi" -> hiNameColumn
            "de" -> deNameColumn
            else -> engNameColumn
        }
    }

    /**
     * The order matters here: the language column is chosen before any query, and the adapter is
     * created before the list can be tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Стандартные функции
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Keeps the soft keyboard closed when the screen opens, even though the search field
        // exists.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        LanguageApplier.apply(this)

        setContentView(R.layout.activity_formuls_category)

        selectLanguageColumn()

        database = FormulaDatabase(this)

        // Панель AB
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar's built-in title is hidden because the category name is shown in tv_ab
        // instead. The up arrow is handled in onOptionsItemSelected.
        if (supportActionBar != null) {
            val ab = supportActionBar!!
            ab.setDisplayShowTitleEnabled(false)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
        val tvLabel = findViewById<TextView>(ViewIds.tv_ab)
        tvLabel.text = resources.getString(titleRes)

        // Описание и картинка
        val tvDescr = findViewById<TextView>(ViewIds.tv_descr)
        tvDescr.text = resources.getString(descrRes)
        val ivIcon = findViewById<ImageView>(ViewIds.iv_icon)
        ivIcon.background = resources.getDrawable(iconRes)

        // Изменение заднего фона
        val ivBack = findViewById<ImageView>(ViewIds.iv_back)
        ivBack.background = resources.getDrawable(backgroundRes)

        // Кнопка удаления текста поиска
        val clearButton = findViewById<RelativeLayout>(ViewIds.btn_clear)
        // Starts hidden. afterTextChanged shows it while the search text is non-empty and hides it
        // again when the text is empty.
        clearButton.visibility = View.GONE

        // Удаление текста при начале писанния
        findViewById<EditText>(ViewIds.et_search).setText("")

        // Изменение фонового текста
        findViewById<EditText>(ViewIds.et_search).hint = resources.getString(R.string.search_incategory)

        // Настройка подсказки поиска
        findViewById<EditText>(ViewIds.et_search).setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.serch_hint))

        // Настроивание цвета курсора
        try {
            // Sets a private TextView field by reflection. If the field is missing or cannot be
            // set, the exception is caught and the default cursor drawable stays.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(findViewById<EditText>(ViewIds.et_search), R.drawable.color_cursor_dark)
        } catch (e: Exception) {
        }

        // При поиске
        findViewById<EditText>(ViewIds.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // applySearch always runs first. When the text is empty, its result is then replaced
            // by a fresh query with the exact rs4 filter, so clearing the box restores the full
            // category list.
            override fun afterTextChanged(s: Editable) {
                val searchQuery = findViewById<EditText>(ViewIds.et_search).text.toString()
                applySearch(searchQuery)

                if (findViewById<EditText>(ViewIds.et_search).length() == 0) {
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE
                    adapter.changeCursor(database.queryFormulas(langColumn, filterSelection))
                } else {
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.VISIBLE
                }
            }
        })

        findViewById<EditText>(ViewIds.et_search).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only a key-down of Enter is consumed, and it just hides the keyboard. Other keys
                // return false and reach the field normally.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                    return true
                }
                return false
            }
        })

        // setText("") already triggers the watcher's empty-text branch, which reloads the list.
        // The extra query after it replaces that cursor once more.
        findViewById<RelativeLayout>(ViewIds.btn_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Toast.makeText(this@Fomuly1Mechanika, resources.getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show()
                findViewById<EditText>(ViewIds.et_search).setText("")
                adapter.changeCursor(database.queryFormulas(langColumn, filterSelection))
            }
        })

        // Если результатов поиска нет
        findViewById<ListView>(ViewIds.lvData).setEmptyView(findViewById<LinearLayout>(ViewIds.empty_elemets))


        // Отчистить результаты поиска
        findViewById<RelativeLayout>(ViewIds.btn_search_back).setOnClickListener(object : View.OnClickListener {
            // Resets the search the same way as the clear button, but without the toast.
            override fun onClick(v: View) {
                findViewById<EditText>(ViewIds.et_search).setText("")
                adapter.changeCursor(database.queryFormulas(langColumn, filterSelection))
            }
        })

        // Обработчик кликов
        resultCursor = database.queryFormulas(langColumn, filterSelection)
        // Whatever langColumn is, the list row shows only the value in the name column.
        val columns = arrayOf(defaultNameColumn)
        val view = intArrayOf(R.id.tv_name)
        adapter = FormulaCursorAdapter(this, resultCursor, columns, view)
        // The footer is added before the adapter is set, which older ListView versions require.
        findViewById<ListView>(ViewIds.lvData).addFooterView(createFooter(buttonRes))
        findViewById<ListView>(ViewIds.lvData).adapter = adapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(ViewIds.lvData), true)
        findViewById<ListView>(ViewIds.lvData).onItemClickListener = object : AdapterView.OnItemClickListener {
            // The cursor from getItem is moved to the tapped position before it is read, so every
            // extra comes from that row.
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val cursor = adapter.getItem(position) as Cursor
                cursor.moveToPosition(position)

                // Every name, description and variables column for each language is copied, plus
                // the formula fields, color and calc_activity. getColumnIndexOrThrow throws if the
                // cursor lacks any of these columns.
                val intent = Intent(this@Fomuly1Mechanika, ReadFormuls::class.java).apply {
                    putExtra("name", cursor.getString(cursor.getColumnIndexOrThrow("name")))
                    putExtra("name_eng", cursor.getString(cursor.getColumnIndexOrThrow("name_eng")))
                    putExtra("name_uk", cursor.getString(cursor.getColumnIndexOrThrow("name_uk")))
                    putExtra("name_hi", cursor.getString(cursor.getColumnIndexOrThrow("name_hi")))
                    putExtra("name_de", cursor.getString(cursor.getColumnIndexOrThrow("name_de")))
                    putExtra("formula", cursor.getString(cursor.getColumnIndexOrThrow("formula")))
                    putExtra("formula2", cursor.getString(cursor.getColumnIndexOrThrow("formula2")))
                    putExtra("formula3", cursor.getString(cursor.getColumnIndexOrThrow("formula3")))
                    putExtra("description", cursor.getString(cursor.getColumnIndexOrThrow("description")))
                    putExtra("description2", cursor.getString(cursor.getColumnIndexOrThrow("description2")))
                    putExtra("description3", cursor.getString(cursor.getColumnIndexOrThrow("description3")))
                    putExtra("variables", cursor.getString(cursor.getColumnIndexOrThrow("variables")))
                    putExtra("description_eng", cursor.getString(cursor.getColumnIndexOrThrow("description_eng")))
                    putExtra("description2_eng", cursor.getString(cursor.getColumnIndexOrThrow("description2_eng")))
                    putExtra("description3_eng", cursor.getString(cursor.getColumnIndexOrThrow("description3_eng")))
                    putExtra("variables_eng", cursor.getString(cursor.getColumnIndexOrThrow("variables_eng")))
                    putExtra("description_uk", cursor.getString(cursor.getColumnIndexOrThrow("description_uk")))
                    putExtra("description2_uk", cursor.getString(cursor.getColumnIndexOrThrow("description2_uk")))
                    putExtra("description3_uk", cursor.getString(cursor.getColumnIndexOrThrow("description3_uk")))
                    putExtra("variables_uk", cursor.getString(cursor.getColumnIndexOrThrow("variables_uk")))
                    putExtra("description_hi", cursor.getString(cursor.getColumnIndexOrThrow("description_hi")))
                    putExtra("description2_hi", cursor.getString(cursor.getColumnIndexOrThrow("description2_hi")))
                    putExtra("description3_hi", cursor.getString(cursor.getColumnIndexOrThrow("description3_hi")))
                    putExtra("variables_hi", cursor.getString(cursor.getColumnIndexOrThrow("variables_hi")))
                    putExtra("description_de", cursor.getString(cursor.getColumnIndexOrThrow("description_de")))
                    putExtra("description2_de", cursor.getString(cursor.getColumnIndexOrThrow("description2_de")))
                    putExtra("description3_de", cursor.getString(cursor.getColumnIndexOrThrow("description3_de")))
                    putExtra("variables_de", cursor.getString(cursor.getColumnIndexOrThrow("variables_de")))
                    putExtra("color", cursor.getString(cursor.getColumnIndexOrThrow("color")))
                    putExtra("calc_activity", cursor.getString(cursor.getColumnIndexOrThrow("calc_activity")))
                    putExtra("image", "##")
                }

                startActivity(intent)
            }
        }
    }

    /**
     * Returns true without inflating any items, so the toolbar shows only the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Up finishes the activity, and the result still comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter's cursor is detached before the database closes, so no cursor is left bound to a
     * closed database.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.changeCursor(null)
        database.close()
    }
}
