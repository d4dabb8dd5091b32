/*
 * Lists the formulas of one category (rows whose rs4 equals "5") and lets the user narrow the list
 * by name in any of five languages, then opens a detail screen for a tapped row. onCreate sets up
 * the window and views, calls selectLocalizedColumn before the first query, and attaches a cursor
 * from FormulaDatabase to the adapter. Each edit of the search box runs applySearch, which swaps
 * the adapter's cursor; an empty box, the clear button and the search back button all put back the
 * plain category cursor. A list footer builds a search report email, and onDestroy detaches the
 * cursor and then closes the database.
 */
package august.fizika.Formuls.category

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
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
import august.fizika.prefs.LanguageApplier
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter

class Fomuly5Electrich : AppCompatActivity() {

    /**
     * Stays empty until selectLocalizedColumn runs in onCreate, and every database.query call
     * passes it, so it must be set before the first query.
     */
    private var nameColumn = ""
    /**
     * One column per language in the formula table; defaultNameColumn is also the source column in
     * the adapter's from/to mapping.
     */
    private val defaultNameColumn = "name"
    private val engNameColumn = "name_eng"
    private val ukNameColumn = "name_uk"
    private val hiNameColumn = "name_hi"
    private val deNameColumn = "name_de"

    /**
     * Used in two ways: as an exact match in categoryFilter and as a LIKE substring in
     * applySearch.
     */
    private val categoryId = "5"
    /**
     * The unfiltered list query, "rs4 = 5"; outside code can read it but only this class can set
     * it.
     */
    var categoryFilter = "rs4 = $categoryId"
        private set
    private val titleRes = R.string.formuly_name_electr
    private val descrRes = R.string.formuly_descr_electr
    private val iconRes = R.drawable.ic_cat_formuly_electro

    private var backgroundRes = R.drawable.gradient_formuls5_back
    private val buttonRes = R.drawable.btn_formula5


    private lateinit var adapter: FormulaCursorAdapter
    private lateinit var database: FormulaDatabase
    /**
     * Holds the cursor most recently chosen by applySearch or created in onCreate; the five name
     * cursors below are replaced on every search.
     */
    private lateinit var cursor: Cursor
    private lateinit var cursorName: Cursor
    private lateinit var cursorNameEng: Cursor
    private lateinit var cursorNameUk: Cursor
    private lateinit var cursorNameHi: Cursor
    private lateinit var cursorNameDe: Cursor

    /**
     * Runs the same query against each language's name column and shows the first one that has
     * rows. If all five are empty, the empty name_hi cursor is used, so the list falls back to its
     * empty view. Example: the query "Ohm" finds nothing in name, matches in name_eng, and so
     * cursorNameEng is shown.
     */
    private fun applySearch(query: String) {
        // quotes are doubled so the text stays inside the SQL string literal
        val escaped = query.replace("'", "''")
        // The search filters match rs4 by substring, so any rs4 containing "5" (such as "5" or
        // "15") passes, unlike the equality in categoryFilter. Every query still selects
        // nameColumn, whichever language column matched.
        val filterName = "rs4 LIKE'%" + categoryId + "%' AND name LIKE'%" + escaped + "%'"
        val filterEngName = "rs4 LIKE'%" + categoryId + "%' AND name_eng LIKE'%" + escaped + "%'"
        val filterDeName = "rs4 LIKE'%" + categoryId + "%' AND name_de LIKE'%" + escaped + "%'"
        val filterUkName = "rs4 LIKE'%" + categoryId + "%' AND name_uk LIKE'%" + escaped + "%'"
        val filterHiName = "rs4 LIKE'%" + categoryId + "%' AND name_hi LIKE'%" + escaped + "%'"
        cursorName = database.query(nameColumn, filterName)
        cursorNameEng = database.query(nameColumn, filterEngName)
        cursorNameDe = database.query(nameColumn, filterDeName)
        cursorNameUk = database.query(nameColumn, filterUkName)
        cursorNameHi = database.query(nameColumn, filterHiName)
        // The checks run in a fixed order (name, name_eng, name_de, name_uk, name_hi), so when
        // several columns match, the earlier one wins even if a later one has more rows.
        cursor = when {
            cursorName.count != 0 -> cursorName
            cursorNameEng.count != 0 -> cursorNameEng
            cursorNameDe.count != 0 -> cursorNameDe
            cursorNameUk.count != 0 -> cursorNameUk
            else -> cursorNameHi
        }
        adapter.changeCursor(cursor)
        // Closes the four cursors that were not chosen. The identity check !== keeps the chosen
        // cursor open, because the adapter now reads from it.
        listOf(cursorName, cursorNameEng, cursorNameDe, cursorNameUk, cursorNameHi).filter { it !== cursor }.forEach { it.close() }
    }

    /**
     * Inflates the list footer and gives its pro button the given background drawable. The
     * button's click builds a report email.
     */
    private fun createFooterView(buttonBackground: Int): View {
        val footerView = layoutInflater.inflate(august.fizika.R.layout.head_footer, null)
        val goProLayout = footerView.findViewById<LinearLayout>(august.fizika.R.id.ll_go_pro)
        goProLayout.setOnClickListener(NoOpClickListener)
        val proButton = footerView.findViewById<RelativeLayout>(august.fizika.R.id.btn_pro)
        proButton.setBackgroundResource(buttonBackground)
        proButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The body holds the app name and device language, a fixed code string, the device
                // and Android release, the category and the current search text, and ends with a
                // prompt for the user's own message.
                val sb = StringBuilder()
                val appName = resources.getString(august.fizika.R.string.app_name)
                val lang = java.util.Locale.getDefault().language
                sb.append("App name: ").append(appName).append(" - ").append(lang)
                sb.append("\nCode error: 312c")
                sb.append("\nDevice: ").append(android.os.Build.DEVICE).append(" ").append(android.os.Build.MODEL)
                sb.append("\nAndroid: ").append(android.os.Build.VERSION.RELEASE)
                sb.append(" (SDK:").append(android.os.Build.VERSION.SDK_INT).append(") ")
                sb.append("\nCategory: ").append("Fomuly5Electrich")
                // The search box is read at click time, so the report holds whatever text is in
                // the box when the button is tapped.
                sb.append("\nSearch query: ").append(findViewById<EditText>(august.fizika.R.id.et_search).text.toString())
                sb.append("\nYour message: ")
                val addressee = Uri.parse("mailto:support@mail.example, reports@mail.example")
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The two
                // addresses in the URI are separated by a comma.
                val sendIntent = Intent(Intent.ACTION_SENDTO, addressee)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
                // When no app can handle the intent, the exception is caught and nothing is shown
                // to the user.
                try {
                    startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        })
        return footerView

    }

    /**
     * A single shared listener that does nothing. Setting it makes the go-pro layout clickable
     * without any action.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    /**
     * Maps the device language code to a name column. For example, "uk" selects name_uk, "kk"
     * selects name, and any language not listed, such as "fr", selects name_eng.
     */
    private fun selectLocalizedColumn() {
        val lang = java.util.Locale.getDefault().language
        nameColumn = when(lang) {
            "uk" -> ukNameColumn
            "hi" -> hiNameColumn
            "de" -> deNameColumn
            "ru", "be", "az", "hy", "kk", "ky", "kg", "ro", "uz" -> defaultNameColumn
            else -> engNameColumn
        }
    }

    /**
     * The order matters. The column must be chosen and the database opened before the first query,
     * and the adapter must exist before any listener that calls adapter can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val w = window
        // Lets the layout extend under the status bar, and keeps the keyboard hidden when the
        // screen opens.
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        LanguageApplier.apply(this)
        setContentView(august.fizika.R.layout.activity_formuls_category)
        selectLocalizedColumn()
        database = FormulaDatabase(this)
        setSupportActionBar(findViewById<Toolbar>(august.fizika.R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        val title = findViewById<TextView>(august.fizika.R.id.tv_ab)
        title.text = resources.getString(titleRes)

        val description = findViewById<TextView>(august.fizika.R.id.tv_descr)
        description.text = resources.getString(descrRes)

        val icon = findViewById<ImageView>(august.fizika.R.id.iv_icon)
        icon.background = resources.getDrawable(iconRes)

        val backgroundView = findViewById<ImageView>(august.fizika.R.id.iv_back)
        backgroundView.background = resources.getDrawable(backgroundRes)

        val btnClear = findViewById<RelativeLayout>(august.fizika.R.id.btn_clear)
        btnClear.visibility = View.GONE

        // This runs before the TextWatcher is attached below, so it does not call applySearch.
        // Calling it here would fail, because the adapter is not yet initialized.
        findViewById<EditText>(august.fizika.R.id.et_search).setText("")
        findViewById<EditText>(august.fizika.R.id.et_search).hint = resources.getString(august.fizika.R.string.search_incategory)
        findViewById<EditText>(august.fizika.R.id.et_search).setHintTextColor(ContextCompat.getColor(this, august.fizika.R.color.serch_hint))

        //announting custom cursor color.
        try {
            // Sets TextView's private cursor drawable field by reflection. If the field is missing
            // or not accessible, the exception is ignored and the default cursor stays.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(findViewById<EditText>(august.fizika.R.id.et_search), august.fizika.R.drawable.color_cursor_dark)
        } catch (ignored: Exception) { }

        findViewById<EditText>(august.fizika.R.id.et_search).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Runs on every edit, including one that empties the box. For empty text,
            // applySearch's pattern '%%' matches every name, and the equality query below then
            // replaces that cursor, so the list shows exactly the rs4 = 5 rows again.
            override fun afterTextChanged(s: Editable) {
                applySearch(findViewById<EditText>(august.fizika.R.id.et_search).text.toString())
                when {
                    findViewById<EditText>(august.fizika.R.id.et_search).length() == 0  -> {
                        findViewById<RelativeLayout>(august.fizika.R.id.btn_clear).visibility = View.GONE
                        adapter.changeCursor(database.query(nameColumn, categoryFilter))
                    }
                    else -> findViewById<RelativeLayout>(august.fizika.R.id.btn_clear).visibility = View.VISIBLE
                }
            }
        })
        findViewById<EditText>(august.fizika.R.id.et_search).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down Enter event hides the keyboard and is consumed. Every other
                // key returns false, so the EditText still handles it.
                if ( event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val imm   = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    return true
                }
                return false
            }
        })
        // setText("") fires afterTextChanged, which already puts back the category cursor and
        // hides this button. The changeCursor call that follows sets the category cursor once
        // more.
        findViewById<RelativeLayout>(august.fizika.R.id.btn_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Toast.makeText(this@Fomuly5Electrich, resources.getString(august.fizika.R.string.search_filtr_null), Toast.LENGTH_SHORT).show()
                findViewById<EditText>(august.fizika.R.id.et_search).setText("")
                adapter.changeCursor(database.query(nameColumn, categoryFilter))
            }
        })
        // The adapter has no rows when a search matches nothing, and the empty_elemets layout is
        // shown in their place.
        findViewById<ListView>(august.fizika.R.id.lvData).setEmptyView(findViewById<LinearLayout>(august.fizika.R.id.empty_elemets))
        // Clears the search box and puts back the full category list. The button stays visible
        // here, because the watcher hides it when the text becomes empty.
        findViewById<RelativeLayout>(august.fizika.R.id.btn_search_back).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                findViewById<EditText>(august.fizika.R.id.et_search).setText("")
                adapter.changeCursor(database.query(nameColumn, categoryFilter))
            }

        })
        cursor = database.query(nameColumn, categoryFilter)
        // Maps the name column to tv_name. This uses the name column rather than nameColumn.
        val from = arrayOf(defaultNameColumn)
        val to = intArrayOf(august.fizika.R.id.tv_name)
        adapter = FormulaCursorAdapter(this, cursor, from, to)
        // The footer is added before the adapter is set, because ListView on older platform levels
        // only accepts footers before setAdapter.
        findViewById<ListView>(august.fizika.R.id.lvData).addFooterView(createFooterView(buttonRes))
        findViewById<ListView>(august.fizika.R.id.lvData).adapter = adapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(august.fizika.R.id.lvData), true)
        // Takes the cursor from the adapter, moves it to the tapped position and copies every text
        // column into extras for ReadFormuls. getColumnIndexOrThrow throws if the query did not
        // return one of these columns, so each query must select all of them.
        findViewById<ListView>(august.fizika.R.id.lvData).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val cursor = adapter.getItem(position) as Cursor
                cursor.moveToPosition(position)
                val intent = Intent(this@Fomuly5Electrich, ReadFormuls::class.java)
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
                intent.putExtra("calc_activity",cursor.getString(cursor.getColumnIndexOrThrow("calc_activity")))
                intent.putExtra("image","##")
                startActivity(intent)
            }
        }
    }
    /**
     * No items are inflated. Returning true still lets the options menu be shown.
     */
    override fun onCreateOptionsMenu(m: Menu): Boolean {
        return true
    }
    /**
     * The home item is the up arrow enabled in onCreate, and it closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter is given null first, so it no longer holds a cursor from the database when the
     * database is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.changeCursor(null)
        database.close()
    }
}
