/*
 * Shows the formulas of category 7 from the formula database as a searchable list and opens a
 * detail screen for a tapped one. onCreate picks a name column from the device language, builds
 * the toolbar and header, and loads the list with an exact rs4 filter. Each edit of the search
 * field goes through runSearch, which queries five name columns and hands the first non-empty
 * cursor to the adapter. An empty field, the clear button and the back button restore the
 * unfiltered category list. A tap copies the row's columns into an Intent for ReadFormuls, and
 * onDestroy releases the adapter's cursor and the database helper.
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
import august.fizika.R.id as ViewIds
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly7Atom : AppCompatActivity() {

    /**
     * Per-language search results from the latest runSearch call; only the one chosen as
     * activeCursor stays open, the rest are closed there.
     */
    private var cursorName: Cursor? = null
    private var cursorNameEng: Cursor? = null
    private var cursorNameHi: Cursor? = null
    private var cursorNameUk: Cursor? = null
    private var cursorNameDe: Cursor? = null
    /**
     * Cursor currently handed to the adapter, first from the category query in onCreate, later
     * from runSearch.
     */
    private var activeCursor: Cursor? = null
    /**
     * Column passed as the first argument of every dbHelper.query call; stays empty until
     * chooseNameColumn runs in onCreate.
     */
    private var nameColumn = ""
    private val columnName = "name"
    private val columnNameEng = "name_eng"
    private val columnNameUk = "name_uk"
    private val columnNameHi = "name_hi"
    private val columnNameDe = "name_de"
    /**
     * The same id feeds both the exact filter below and the LIKE filters in runSearch.
     */
    private var categoryId = "7"
    /**
     * Evaluated once at construction, giving "rs4 = 7"; a later change to categoryId would not
     * update it.
     */
    private var categoryFilter = "rs4" + " = " + categoryId
    private var titleRes = R.string.formuly_name_atom
    private var descrRes = R.string.formuly_descr_atom
    private var iconRes = R.drawable.ic_cat_formuly_atom
    private var backgroundRes = R.drawable.gradient_formuls7_back
    private var buttonBgRes = R.drawable.btn_formula7

    private var adapter: FormulaCursorAdapter? = null
    private var dbHelper: FormulaDatabase? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        //Прозрачная строка состояния
        val currentWindow = window
        val decorView = currentWindow.decorView
        // Lets the layout extend under the status bar, which is what makes the bar look
        // transparent.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        // Keeps the keyboard closed when the screen opens, even though the layout contains a
        // search field.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // Runs before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        LanguageApplier.apply(this)
        setContentView(R.layout.activity_formuls_category)

        //Выбираем колонку по выбранному языку
        chooseNameColumn()

        dbHelper = FormulaDatabase(
            this
        )

        //Оформляем ActionBar
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // The toolbar title is hidden and replaced by the tv_ab text view; the home arrow is
        // handled in onOptionsItemSelected.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        val action_bar_title = findViewById<TextView>(ViewIds.tv_ab)
        action_bar_title.text = resources.getString(titleRes)

        //Устанавливаем значения для текстовых полей и фоновой картинки
        val tv_descr = findViewById<TextView>(ViewIds.tv_descr)
        tv_descr.text = resources.getString(descrRes)
        val icon = findViewById<ImageView>(ViewIds.iv_icon)
        icon.background = resources.getDrawable(iconRes)
        val background = findViewById<ImageView>(ViewIds.iv_back)
        background.background = resources.getDrawable(backgroundRes)
        val clearButton = findViewById<RelativeLayout>(ViewIds.btn_clear)
        // Hidden at start because the field is cleared on the next line; the watcher shows it once
        // text is typed.
        clearButton.visibility = View.GONE
        findViewById<EditText>(ViewIds.et_search).setText("")
        findViewById<EditText>(ViewIds.et_search).hint = resources.getString(R.string.search_incategory)
        findViewById<EditText>(ViewIds.et_search).setHintTextColor(
            ContextCompat.getColor(this, R.color.serch_hint))
        // Sets the text cursor drawable through reflection on a private TextView field; if the
        // field is absent or inaccessible the exception is swallowed and the default cursor stays.
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f[findViewById<EditText>(ViewIds.et_search)] = R.drawable.color_cursor_dark
        } catch (ignored: Exception) {
        }
        findViewById<EditText>(ViewIds.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including the programmatic setText("") calls from the clear
            // and back buttons.
            override fun afterTextChanged(s: Editable) {
                // Searches even when the text is empty; the branch below then replaces that result
                // with the plain category query.
                runSearch(findViewById<EditText>(ViewIds.et_search).text.toString())
                //Отображаем кнопку очистки строки фильтрации
                if (findViewById<EditText>(ViewIds.et_search).length() == 0) {
                    clearButton.visibility = View.GONE
                    // Empty field: shows the full category again with the exact rs4 filter instead
                    // of the LIKE filters from runSearch.
                    adapter!!.changeCursor(dbHelper!!.query(nameColumn, categoryFilter))
                } else {
                    clearButton.visibility = View.VISIBLE
                }
            }
        })
        // Enter only hides the keyboard; searching already happens on every keystroke through the
        // watcher.
        findViewById<EditText>(ViewIds.et_search).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(v.windowToken, 0)
                // Returning true consumes the key so Enter does not reach the EditText.
                return@setOnKeyListener true
            }
            false
        }
        clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // setText("") also fires the watcher, which already restores the category cursor,
                // so the changeCursor here queries the same data a second time.
                Toast.makeText(this@Fomuly7Atom, resources.getString(R.string.search_filtr_null),
                    Toast.LENGTH_SHORT).show()
                findViewById<EditText>(ViewIds.et_search).setText("")
                adapter!!.changeCursor(dbHelper!!.query(nameColumn, categoryFilter))
            }
        })

        //Заполняем ListView данными из базы.
        findViewById<ListView>(ViewIds.lvData).emptyView = findViewById<LinearLayout>(ViewIds.empty_elemets)
        // Clears the search and restores the unfiltered category list, the same as the clear
        // button but without the toast.
        findViewById<RelativeLayout>(ViewIds.btn_search_back).setOnClickListener {
            findViewById<EditText>(ViewIds.et_search).setText("")
            adapter!!.changeCursor(dbHelper!!.query(nameColumn, categoryFilter))
        }
        // Initial content: every row whose rs4 equals the category id.
        activeCursor = dbHelper!!.query(nameColumn, categoryFilter)
        // Binds the "name" column to tv_name in each row.
        adapter = FormulaCursorAdapter(
            this, activeCursor!!,
            arrayOf(columnName),
            intArrayOf(R.id.tv_name)
        )
        // The footer is added before the adapter is set.
        findViewById<ListView>(ViewIds.lvData).addFooterView(createFooterView(buttonBgRes))
        findViewById<ListView>(ViewIds.lvData).adapter = adapter
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(ViewIds.lvData), true)

        //Кидаем данные в интент при нажатии на элемент ListView
        findViewById<ListView>(ViewIds.lvData).setOnItemClickListener { _, _, position, _ ->
            val cursor = adapter!!.getItem(position) as Cursor?
            cursor!!.moveToPosition(position)
            val intent = Intent(this@Fomuly7Atom, ReadFormuls::class.java)
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
            // cursor, so every column read here must be present in what dbHelper.query returns.
            intent.putExtra("name", cursor.getString(cursor.getColumnIndexOrThrow("name")))
            intent.putExtra("name_eng", cursor.getString(cursor.getColumnIndexOrThrow("name_eng")))
            intent.putExtra("name_uk", cursor.getString(cursor.getColumnIndexOrThrow("name_uk")))
            intent.putExtra("name_hi", cursor.getString(cursor.getColumnIndexOrThrow("name_hi")))
            intent.putExtra("name_de", cursor.getString(cursor.getColumnIndexOrThrow("name_de")))
            intent.putExtra("formula", cursor.getString(cursor.getColumnIndexOrThrow("formula")))
            intent.putExtra("formula2", cursor.getString(cursor.getColumnIndexOrThrow("formula2")))
            intent.putExtra("formula3", cursor.getString(cursor.getColumnIndexOrThrow("formula3")))
            intent.putExtra(
                "description",
                cursor.getString(cursor.getColumnIndexOrThrow("description"))
            )
            intent.putExtra(
                "description2",
                cursor.getString(cursor.getColumnIndexOrThrow("description2"))
            )
            intent.putExtra(
                "description3",
                cursor.getString(cursor.getColumnIndexOrThrow("description3"))
            )
            intent.putExtra(
                "variables",
                cursor.getString(cursor.getColumnIndexOrThrow("variables"))
            )
            intent.putExtra(
                "description_eng",
                cursor.getString(cursor.getColumnIndexOrThrow("description_eng"))
            )
            intent.putExtra(
                "description2_eng",
                cursor.getString(cursor.getColumnIndexOrThrow("description2_eng"))
            )
            intent.putExtra(
                "description3_eng",
                cursor.getString(cursor.getColumnIndexOrThrow("description3_eng"))
            )
            intent.putExtra(
                "variables_eng",
                cursor.getString(cursor.getColumnIndexOrThrow("variables_eng"))
            )
            intent.putExtra(
                "description_uk",
                cursor.getString(cursor.getColumnIndexOrThrow("description_uk"))
            )
            intent.putExtra(
                "description2_uk",
                cursor.getString(cursor.getColumnIndexOrThrow("description2_uk"))
            )
            intent.putExtra(
                "description3_uk",
                cursor.getString(cursor.getColumnIndexOrThrow("description3_uk"))
            )
            intent.putExtra(
                "variables_uk",
                cursor.getString(cursor.getColumnIndexOrThrow("variables_uk"))
            )
            intent.putExtra(
                "description_hi",
                cursor.getString(cursor.getColumnIndexOrThrow("description_hi"))
            )
            intent.putExtra(
                "description2_hi",
                cursor.getString(cursor.getColumnIndexOrThrow("description2_hi"))
            )
            intent.putExtra(
                "description3_hi",
                cursor.getString(cursor.getColumnIndexOrThrow("description3_hi"))
            )
            intent.putExtra(
                "variables_hi",
                cursor.getString(cursor.getColumnIndexOrThrow("variables_hi"))
            )
            intent.putExtra(
                "description_de",
                cursor.getString(cursor.getColumnIndexOrThrow("description_de"))
            )
            intent.putExtra(
                "description2_de",
                cursor.getString(cursor.getColumnIndexOrThrow("description2_de"))
            )
            intent.putExtra(
                "description3_de",
                cursor.getString(cursor.getColumnIndexOrThrow("description3_de"))
            )
            intent.putExtra(
                "variables_de",
                cursor.getString(cursor.getColumnIndexOrThrow("variables_de"))
            )
            intent.putExtra("color", cursor.getString(cursor.getColumnIndexOrThrow("color")))
            intent.putExtra(
                "calc_activity",
                cursor.getString(cursor.getColumnIndexOrThrow("calc_activity"))
            )
            // Fixed value rather than a column from the cursor.
            intent.putExtra("image", "##")
            startActivity(intent)
        }

    }

    /**
     * No items are inflated; returning true still reports that the menu should be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    //Обработчик нажатия на кнопку назад в ActionBar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Detaches the cursor from the adapter, then closes the database helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.changeCursor(null)
        dbHelper?.close()
    }

    //Функции для поисковика
    private fun runSearch(filtr: String) {
        //Экранируем кавычки, чтобы ввод не ломал SQL-условие
        val safeFiltr = filtr.replace("'", "''")
        // rs4 is matched with LIKE '%7%', so any rs4 value containing the id as a substring is
        // accepted, unlike the exact comparison in categoryFilter.
        val filtrName =
            "rs4 LIKE'%$categoryId%' AND name LIKE'%$safeFiltr%'"
        val filtrEngName =
            "rs4 LIKE'%$categoryId%' AND name_eng LIKE'%$safeFiltr%'"
        val filtrDeName =
            "rs4 LIKE'%$categoryId%' AND name_de LIKE'%$safeFiltr%'"
        val filtrUkName =
            "rs4 LIKE'%$categoryId%' AND name_uk LIKE'%$safeFiltr%'"
        val filtrHiName =
            "rs4 LIKE'%$categoryId%' AND name_hi LIKE'%$safeFiltr%'"
        // All five queries are run on each keystroke, whichever column ends up being used.
        cursorName = dbHelper!!.query(nameColumn, filtrName)
        cursorNameEng =
            dbHelper!!.query(nameColumn, filtrEngName)
        cursorNameDe =
            dbHelper!!.query(nameColumn, filtrDeName)
        cursorNameUk = dbHelper!!.query(nameColumn, filtrUkName)
        cursorNameHi = dbHelper!!.query(nameColumn, filtrHiName)
        // Priority order is name, name_eng, name_de, name_uk, name_hi; for example, typing a term
        // found only in name_eng leaves cursorName empty, so cursorNameEng is shown. If every
        // query is empty, cursorNameHi is used, the list is empty and the emptyView appears.
        if (cursorName!!.count != 0) {
            activeCursor = cursorName
        } else if (cursorNameEng!!.count != 0) {
            activeCursor = cursorNameEng
        } else if (cursorNameDe!!.count != 0) {
            activeCursor = cursorNameDe
        } else if (cursorNameUk!!.count != 0) {
            activeCursor = cursorNameUk
        } else {
            activeCursor = cursorNameHi
        }
        adapter!!.changeCursor(activeCursor)
        // Closes the four cursors not handed to the adapter, so only activeCursor remains open.
        listOf(cursorName, cursorNameEng, cursorNameDe, cursorNameUk, cursorNameHi).filter { it !== activeCursor }.forEach { it!!.close() }
    }

    //Футер списка с кнопкой отправки письма
    private fun createFooterView(buttonBackground: Int): View {
        // Inflated with a null parent, so the root's layout params come from the ListView when it
        // is added as a footer.
        val footerView = layoutInflater.inflate(R.layout.head_footer, null)
        val linearLayout = footerView.findViewById<LinearLayout>(R.id.ll_go_pro)
        // A listener that does nothing makes the container clickable, so taps on it are consumed
        // and do nothing.
        linearLayout.setOnClickListener { }
        val relativeLayout = footerView.findViewById<RelativeLayout>(R.id.btn_pro)
        relativeLayout.setBackgroundResource(buttonBackground)
        relativeLayout.setOnClickListener {
            val appName = resources.getString(R.string.app_name)
            val language = Locale.getDefault().language
            // Prefills the message with app name, locale language, device model, Android version,
            // this category and the current search text, so a report says where and what was
            // searched.
            val textEmail =
                "App name: $appName - $language\nCode error: 312c\nDevice: ${Build.DEVICE} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE} (SDK:${Build.VERSION.SDK_INT}) \nCategory: Fomuly7Atom\nSearch query: ${findViewById<EditText>(ViewIds.et_search).text}\nYour message: "
            val mailTo = "mailto:dev1@mail.example, dev2@mail.example"
            // ACTION_SENDTO with a mailto URI restricts the chooser to mail apps.
            val emailIntent = Intent(Intent.ACTION_SENDTO,
                Uri.parse(mailTo))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
            emailIntent.putExtra(Intent.EXTRA_TEXT, textEmail)
            // With no mail app installed the ActivityNotFoundException is ignored and the tap has
            // no visible effect.
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
        return footerView
    }

    //Выбираем колонку по выбранному языку
    private fun chooseNameColumn() {
        // Reads the default locale at call time, so the column is fixed for this activity
        // instance; for example "de" selects name_de and "fr" falls through to name_eng.
        val lang = Locale.getDefault().language
        // These language codes all use the base "name" column.
        if (lang == "ru" || lang == "be" || lang == "az" || lang == "hy" || lang == "kk" || lang == "ky" || lang == "kg" || lang == "ro" || lang == "uz") {
            nameColumn = columnName
        } else if (lang == "uk") {
            nameColumn = columnNameUk
        } else if (lang == "hi") {
            nameColumn = columnNameHi
        } else if (lang == "de") {
            nameColumn = columnNameDe
        } else {
            nameColumn = columnNameEng
        }
    }

}
