/*
 * Shows the formulas of category "2" (waves) from the formula database as a searchable list and
 * opens the chosen formula in ReadFormuls. onCreate picks the localized name column once, builds
 * the category cursor and adapter, and wires the search field, clear and back buttons and a
 * feedback footer. Each text change calls runQuery, which tries the search text against five name
 * columns and gives the adapter the first cursor that has rows. The list holds one current cursor
 * at a time, and onDestroy detaches it before closing the database.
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
import august.fizika.R.id as ViewIds
import august.fizika.DBHELPER.FormulsDatabase as FormulaDatabase
import august.fizika.Adapters.Adapter_Formuly as FormulaCursorAdapter
import august.fizika.prefs.LanguageApplier

import java.util.Locale

class Fomuly2Waves : AppCompatActivity() {

    /**
     * Created in onCreate and closed in onDestroy; all queries go through it, so it must exist
     * before any listener can fire.
     */
    private var formulaDb : FormulaDatabase? = null
    private var adapter : FormulaCursorAdapter? = null
    /**
     * Cursor last given to the adapter by runQuery or onCreate.
     */
    private var currentCursor : Cursor? = null
    /**
     * These five cursors are only filled during runQuery; any that are not chosen are closed at
     * its end.
     */
    private var cursorByName : Cursor? = null
    private var cursorByNameEng : Cursor? = null
    private var cursorByNameUk : Cursor? = null
    private var cursorByNameHi : Cursor? = null
    private var cursorByNameDe : Cursor? = null

    /**
     * Set by chooseNameColumn and passed as the first argument of every query, so it must be set
     * before the first query runs.
     */
    private var activeColumn = ""
    private val nameColumn = "name"
    private val nameEngColumn = "name_eng"
    private val nameUkColumn = "name_uk"
    private val nameHiColumn = "name_hi"
    private val nameDeColumn = "name_de"

    private val categoryCode = "2"
    /**
     * Gives "rs4 = 2", an exact match on the category code, used for the unfiltered list.
     */
    private val categoryQuery = "rs4 = $categoryCode"
    private val titleRes = R.string.formuly_name_waves
    private val descrRes = R.string.formuly_descr_waves
    private val iconRes = R.drawable.ic_cat_formuly_waves
    private val backgroundRes = R.drawable.gradient_formuls2_back
    private val buttonRes = R.drawable.btn_formula2

    /**
     * Runs the same filter against each language's name column and shows the first non-empty
     * result, checked in the order name, name_eng, name_de, name_uk, name_hi. For example, text
     * found only in name_eng yields cursorByNameEng. If nothing matches anywhere, the name_hi
     * cursor is shown even when it is empty, which lets the list's empty view appear.
     */
    private fun runQuery(s: String) {
        // экранируем кавычки, чтобы текст поиска не ломал SQL-условие
        val searchText = s.replace("'", "''")
        // With empty text the pattern becomes '%%', so the name filter places no limit on the
        // text.
        val sqlQueryName = "rs4 LIKE'%$categoryCode%' AND $nameColumn LIKE'%$searchText%'"
        val sqlQueryNameEng = "rs4 LIKE'%$categoryCode%' AND $nameEngColumn LIKE'%$searchText%'"
        val sqlQueryNameDe = "rs4 LIKE'%$categoryCode%' AND $nameDeColumn LIKE'%$searchText%'"
        val sqlQueryNameUk = "rs4 LIKE'%$categoryCode%' AND $nameUkColumn LIKE'%$searchText%'"
        val sqlQueryNameHi = "rs4 LIKE'%$categoryCode%' AND $nameHiColumn LIKE'%$searchText%'"

        cursorByName = formulaDb!!.query(activeColumn, sqlQueryName)
        cursorByNameEng = formulaDb!!.query(activeColumn, sqlQueryNameEng)
        cursorByNameDe = formulaDb!!.query(activeColumn, sqlQueryNameDe)
        cursorByNameUk = formulaDb!!.query(activeColumn, sqlQueryNameUk)
        cursorByNameHi = formulaDb!!.query(activeColumn, sqlQueryNameHi)

        currentCursor = when {
            cursorByName!!.count != 0 -> cursorByName
            cursorByNameEng!!.count != 0 -> cursorByNameEng
            cursorByNameDe!!.count != 0 -> cursorByNameDe
            cursorByNameUk!!.count != 0 -> cursorByNameUk
            else -> cursorByNameHi
        }
        adapter!!.changeCursor(currentCursor)
        // The comparison is by identity, so only the shown cursor stays open. The other four are
        // closed right after the adapter switches.
        listOf(cursorByName, cursorByNameEng, cursorByNameDe, cursorByNameUk, cursorByNameHi).filter { it !== currentCursor }.forEach { it!!.close() }
    }

    /**
     * Gives ll_go_pro a click handler that does nothing.
     */
    private object EmptyClickListener: View.OnClickListener {
        override fun onClick(p0: View?) {
        }
    }

    /**
     * Inflates the list footer and gives btn_pro the category's background. A click opens a mail
     * draft carrying app, device, category and current search details.
     */
    private fun createFooter(resource: Int) : View {
        val footer = layoutInflater.inflate(R.layout.head_footer, null)
        footer.findViewById<LinearLayout>(R.id.ll_go_pro).setOnClickListener(EmptyClickListener)
        val btnPro = footer.findViewById<RelativeLayout>(R.id.btn_pro)
        btnPro.setBackgroundResource(resource)
        btnPro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val appName = resources.getString(R.string.app_name)
                val languageCode = Locale.getDefault().language
                val device = Build.DEVICE
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdk = Build.VERSION.SDK_INT
                // Reads the live search field at click time, so the report carries whatever text
                // is typed then.
                val searchField = findViewById<EditText>(ViewIds.et_search)
                val message = "App name: $appName - $languageCode\nCode error: 312c\nDevice: $device $model\nAndroid: $release (SDK:$sdk) \n" +
                        "Category: Fomuly2Waves\nSearch query: ${searchField.text.toString()}\nYour message: "
                val address = "feedback@app.example, support@app.example"
                val uri = Uri.parse("mailto:" + address)
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report")
                intent.putExtra(Intent.EXTRA_TEXT, message)
                // With no app able to handle the mailto intent, the exception is swallowed and the
                // tap does nothing.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        })
        return footer
    }

    /**
     * Maps the device language to the name column used for queries. For example, "kk" or "ru"
     * gives name, "uk" gives name_uk, and "fr" falls to name_eng.
     */
    private fun chooseNameColumn() {
        val deviceLanguage = Locale.getDefault().language
        activeColumn = when(deviceLanguage){
            "ru", "be", "az", "hy", "kk", "ky", "kg", "ro", "uz" -> nameColumn
            "uk" -> nameUkColumn
            "hi" -> nameHiColumn
            "de" -> nameDeColumn
            else -> nameEngColumn
        }
    }

    /**
     * Returns the unfiltered category condition, "rs4 = 2".
     */
    fun getCategoryQuery(): String {
        return categoryQuery
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the status bar.
        window.decorView.systemUiVisibility  =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Keeps the keyboard closed when the screen opens, even though the search field is
        // present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        LanguageApplier.apply(this)
        setContentView(R.layout.activity_formuls_category)
        // Must run before the first query below, because activeColumn starts out empty.
        chooseNameColumn()

        // работа с бд
        formulaDb = FormulaDatabase(this)

        //запускаем при создании экрана
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false) // убирает заголовок
            it.setDisplayHomeAsUpEnabled(true) // стрелка
            it.setDisplayShowHomeEnabled(true) // иконка
        }

        findViewById<TextView>(ViewIds.tv_ab).text = resources.getString(titleRes)
        findViewById<TextView>(ViewIds.tv_descr).text = resources.getString(descrRes)
        findViewById<ImageView>(ViewIds.iv_icon).background = resources.getDrawable(iconRes)
        findViewById<ImageView>(ViewIds.iv_back).background = resources.getDrawable(backgroundRes)

        findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE //убираем крестик на строке поиска
        findViewById<EditText>(ViewIds.et_search).setText("")
        findViewById<EditText>(ViewIds.et_search).hint = resources.getString(R.string.search_incategory)
        findViewById<EditText>(ViewIds.et_search).setHintTextColor(ContextCompat.getColor(this, R.color.serch_hint))
        // изменение цвета курсора в edittext
        try {
            // Replaces the field's cursor drawable by reflection. If the field does not exist or
            // cannot be set, the exception is ignored and the default cursor stays.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(findViewById<EditText>(ViewIds.et_search), R.drawable.color_cursor_dark)
        } catch (e: Exception) {
        }

        findViewById<EditText>(ViewIds.et_search).addTextChangedListener(object : TextWatcher{
            // runQuery runs for every change, including an empty field. When the field is empty,
            // its result is then replaced by the plain category cursor.
            override fun afterTextChanged(s: Editable) {
                val textSearch = findViewById<EditText>(ViewIds.et_search).text.toString()
                runQuery(textSearch)

                //при удалении символов обновлять список
                if (findViewById<EditText>(ViewIds.et_search).length() == 0) {
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.GONE
                    // The cursor from runQuery is not closed here before the new category cursor
                    // is handed to the adapter.
                    adapter!!.changeCursor(formulaDb!!.query(activeColumn, categoryQuery))
                } else {
                    //поставиь кнопку очистки для строки поиска
                    findViewById<RelativeLayout>(ViewIds.btn_clear).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<EditText>(ViewIds.et_search).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down of Enter is consumed, to close the keyboard. Every other key
                // returns false so it still reaches the field.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    return true
                }
                return false
            }
        })

        findViewById<RelativeLayout>(ViewIds.btn_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Shows a toast and clears the search text.
                Toast.makeText(this@Fomuly2Waves, resources.getString(R.string.search_filtr_null),
                        Toast.LENGTH_SHORT).show()
                // setText("") fires afterTextChanged, which already loads the category list. The
                // next line then queries and sets it once more.
                findViewById<EditText>(ViewIds.et_search).setText("")
                adapter!!.changeCursor(formulaDb!!.query(activeColumn, categoryQuery))
            }
        })

        val emptyView = findViewById<ListView>(ViewIds.lvData)
        // The empty_elemets layout is shown in place of the list when the adapter has no rows.
        emptyView.setEmptyView(findViewById<LinearLayout>(ViewIds.empty_elemets))

        findViewById<RelativeLayout>(ViewIds.btn_search_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Like the clear button, but without the toast; the list goes back to the whole
                // category.
                findViewById<EditText>(ViewIds.et_search).setText("")
                adapter!!.changeCursor(formulaDb!!.query(activeColumn, categoryQuery))
            }
        })

        //Работа со списоком
        //Из базы название создаем массив
        currentCursor = formulaDb!!.query(activeColumn, categoryQuery)
        // from and to are paired by index: the name column fills tv_name in each row.
        val from = arrayOf(nameColumn)

        // и id в который будем помещать установку данных для этих массив
        val to = intArrayOf(R.id.tv_name)

        //создание адаптера
        adapter = FormulaCursorAdapter(this, currentCursor!!, from, to)

        //добавляем дополнительный футер
        findViewById<ListView>(ViewIds.lvData).addFooterView(createFooter(buttonRes))
        //связываем адаптер со списком
        findViewById<ListView>(ViewIds.lvData).adapter = adapter
        //работа с прокруткой и тенью на ActionBar
        ViewCompat.setNestedScrollingEnabled(findViewById<ListView>(ViewIds.lvData), true)

        //открытие странцы с подробным объяснением формулы и ее расчетом
        findViewById<ListView>(ViewIds.lvData).setOnItemClickListener(object : AdapterView.OnItemClickListener {

            // Copies every field of the tapped row into extras for ReadFormuls. Each
            // getColumnIndexOrThrow throws if the cursor lacks that column, so the query must
            // return all of them.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                //получаем курсор из адаптера
                val cursor: Cursor = adapter!!.getItem(position) as Cursor

                //перемещаем курсор на позицию позицию
                cursor.moveToPosition(position)

                //начало работы Intent для перехода в ReadFormuls
                val intentFormulaText = Intent(this@Fomuly2Waves, ReadFormuls::class.java)

                //загловок формулы получаем из базы подставляем в заголовок экрана
                intentFormulaText.putExtra("name",
                        cursor.getString(cursor.getColumnIndexOrThrow(nameColumn)))

                intentFormulaText.putExtra("name_eng",
                        cursor.getString(cursor.getColumnIndexOrThrow(nameEngColumn)))

                intentFormulaText.putExtra("name_uk",
                        cursor.getString(cursor.getColumnIndexOrThrow(nameUkColumn)))

                intentFormulaText.putExtra("name_hi",
                        cursor.getString(cursor.getColumnIndexOrThrow(nameHiColumn)))

                intentFormulaText.putExtra("name_de",
                        cursor.getString(cursor.getColumnIndexOrThrow(nameDeColumn)))

                intentFormulaText.putExtra("formula",
                        cursor.getString(cursor.getColumnIndexOrThrow("formula")))

                intentFormulaText.putExtra("formula2",
                        cursor.getString(cursor.getColumnIndexOrThrow("formula2")))

                intentFormulaText.putExtra("formula3",
                        cursor.getString(cursor.getColumnIndexOrThrow("formula3")))

                intentFormulaText.putExtra("description",
                        cursor.getString(cursor.getColumnIndexOrThrow("description")))

                intentFormulaText.putExtra("description2",
                        cursor.getString(cursor.getColumnIndexOrThrow("description2")))

                intentFormulaText.putExtra("description3",
                        cursor.getString(cursor.getColumnIndexOrThrow("description3")))

                intentFormulaText.putExtra("variables",
                        cursor.getString(cursor.getColumnIndexOrThrow("variables")))

                intentFormulaText.putExtra("description_eng",
                        cursor.getString(cursor.getColumnIndexOrThrow("description_eng")))

                intentFormulaText.putExtra("description2_eng",
                        cursor.getString(cursor.getColumnIndexOrThrow("description2_eng")))

                intentFormulaText.putExtra("description3_eng",
                        cursor.getString(cursor.getColumnIndexOrThrow("description3_eng")))

                intentFormulaText.putExtra("variables_eng",
                        cursor.getString(cursor.getColumnIndexOrThrow("variables_eng")))

                intentFormulaText.putExtra("description_uk",
                        cursor.getString(cursor.getColumnIndexOrThrow("description_uk")))

                intentFormulaText.putExtra("description2_uk",
                        cursor.getString(cursor.getColumnIndexOrThrow("description2_uk")))

                intentFormulaText.putExtra("description3_uk",
                        cursor.getString(cursor.getColumnIndexOrThrow("description3_uk")))

                intentFormulaText.putExtra("variables_uk",
                        cursor.getString(cursor.getColumnIndexOrThrow("variables_uk")))

                intentFormulaText.putExtra("description_hi",
                        cursor.getString(cursor.getColumnIndexOrThrow("description_hi")))

                intentFormulaText.putExtra("description2_hi",
                        cursor.getString(cursor.getColumnIndexOrThrow("description2_hi")))

                intentFormulaText.putExtra("description3_hi",
                        cursor.getString(cursor.getColumnIndexOrThrow("description3_hi")))

                intentFormulaText.putExtra("variables_hi",
                        cursor.getString(cursor.getColumnIndexOrThrow("variables_hi")))

                intentFormulaText.putExtra("description_de",
                        cursor.getString(cursor.getColumnIndexOrThrow("description_de")))

                intentFormulaText.putExtra("description2_de",
                        cursor.getString(cursor.getColumnIndexOrThrow("description2_de")))

                intentFormulaText.putExtra("description3_de",
                        cursor.getString(cursor.getColumnIndexOrThrow("description3_de")))

                intentFormulaText.putExtra("variables_de",
                        cursor.getString(cursor.getColumnIndexOrThrow("variables_de")))

                intentFormulaText.putExtra("color",
                        cursor.getString(cursor.getColumnIndexOrThrow("color")))

                intentFormulaText.putExtra("calc_activity",
                        cursor.getString(cursor.getColumnIndexOrThrow("calc_activity")))

                // Always sends the fixed value "##" rather than a database column.
                intentFormulaText.putExtra("image", "##")

                startActivity(intentFormulaText)
            }
        })

    }

    /**
     * Returns true without inflating anything, so the toolbar gets an empty options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    //дейтвие при нажатии кнопки домой (в toolbar)
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen; the item is still passed to super afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter's cursor before the database is closed on the next line.
        adapter?.changeCursor(null)
        formulaDb?.close()
    }
}
