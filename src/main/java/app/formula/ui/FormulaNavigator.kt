package app.formula.ui

import android.content.Context
import android.content.Intent
import august.fizika.data.formuls.FormulaRealmModel
import august.fizika.ui.fragment.formuls.FormulaRead

/** Opens a formula's page from a list row; [position] is the row's place in its list. */
object FormulaNavigator {
    fun open(context: Context, formula: FormulaRealmModel, @Suppress("UNUSED_PARAMETER") position: Int) {
        context.startActivity(Intent(context, FormulaRead::class.java).putExtra("formulaId", formula.id))
    }
}
