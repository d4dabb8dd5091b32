/*
 * Shows formula category content through Compose and keeps a FormulaViewModel built from the
 * application context.
 */
package august.fizika.ui.fragment.formuls

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.ui.LocaleActivity
import app.formula.ui2.FormulaCategoryContent

class FormulsCategorySimple : LocaleActivity() {
    lateinit var viewModel: FormulaViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a plain constructor call, not a view model provider, so every onCreate makes a
        // fresh instance. Reading the lateinit field before this line throws.
        viewModel = FormulaViewModel(applicationContext)
        setContent {
            FormulaCategoryContent(this, 1)()
        }
    }
}
