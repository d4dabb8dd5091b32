/*
 * Shows one formula page built entirely from intent extras. After the language is applied and the
 * layout is set, it picks a column suffix from the default locale, fills the title and the
 * gradient background, then fills or hides each formula, description and variables view. The
 * formula extras carry no suffix, so they read the same in every language, while names,
 * descriptions and variables follow the suffix.
 */
package august.fizika.Formuls

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import august.fizika.Prefs.HtmlText
import august.fizika.R
import august.fizika.prefs.LanguageApplier
import java.util.Locale

/**
 * The formula page the category screens and Fragment_formuly open. Every text comes in the
 * extras, one per column and language (name, formula, formula2, formula3, description,
 * description2, description3, variables, with _eng, _uk, _hi, _de variants), plus color.
 */
class ReadFormuls : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView so the layout is inflated under the applied language.
        LanguageApplier.apply(this)
        setContentView(R.layout.read_formuls)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The same language choice as the lists: the listed languages read the base columns.
        val suffix = when (Locale.getDefault().language) {
            "ru", "be", "az", "hy", "kk", "ky", "kg", "ro", "uz" -> ""
            "uk" -> "_uk"
            "hi" -> "_hi"
            "de" -> "_de"
            else -> "_eng"
        }
        // With the locale language "uk" this reads the extra name_uk; "fr" falls to name_eng and
        // "ru" to plain name.
        findViewById<TextView>(R.id.tv_ab).text = intent.getStringExtra("name$suffix")
        // The drawable is looked up by name, so the color extra "3" selects the drawable
        // gradient3.
        findViewById<ImageView>(R.id.iv_back).setImageResource(
            resources.getIdentifier("gradient" + intent.getStringExtra("color"), "drawable", packageName))
        show(R.id.tv_formula, intent.getStringExtra("formula"))
        show(R.id.tv_description, intent.getStringExtra("description$suffix"))
        show(R.id.tv_formula2, intent.getStringExtra("formula2"))
        show(R.id.tv_description2, intent.getStringExtra("description2$suffix"))
        show(R.id.tv_formula3, intent.getStringExtra("formula3"))
        show(R.id.tv_description3, intent.getStringExtra("description3$suffix"))
        show(R.id.tv_variables, intent.getStringExtra("variables$suffix"))
    }

    /** Shows [html] in the view, or hides the view when the column is empty. */
    private fun show(id: Int, html: String?) {
        val view = findViewById<TextView>(id)
        // GONE takes an empty view out of the layout, so no blank space remains between the shown
        // parts.
        if (html.isNullOrEmpty()) view.visibility = View.GONE else view.text = HtmlText.fromHtml(html)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the page, and the call still falls through to super for the return value.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
