package august.fizika.data.calc

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import august.fizika.data.formuls.FormulaCalculator
import august.fizika.data.formuls.FormulaContent
import august.fizika.data.formuls.FormulaRealmModel
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

/**
 * Loads formulas that have a calculator into Compose state as soon as it is constructed.
 */
class CalcViewModel(context: Context) : ViewModel() {

    val realm: Realm
    private val context : Context
    private val configFormula: RealmConfiguration

    private val _calcRealm = mutableStateListOf<FormulaRealmModel>()
    val calcRealm: List<FormulaRealmModel>
        get() = _calcRealm

    init {
        this.context = context
        configFormula = RealmConfiguration.Builder(schema = setOf(FormulaContent::class,
            FormulaCalculator::class ,
            FormulaRealmModel::class
        ))
            .build()

        realm = Realm.open(configFormula) // Создание базы данных с настройками конфигурации.

        getRecordsWithCalculator()
    }


    fun getRecordsWithCalculator() {
        val formulas: List<FormulaRealmModel> = realm.query(FormulaRealmModel::class, "calculator != null")
            .find()

        val allRecords = formulas.filter {record -> !(record.calculator == null) }
        // Records without content sort first, under an empty name.
        val parsedRecords = allRecords.sortedBy { it.content?.formulaName ?: "" }

        // Clearing before adding lets repeated calls refresh the list without duplicates.
        _calcRealm.let {
            it.clear()
            it.addAll(parsedRecords)
        }


    }

    override fun onCleared() {
        realm.close()
    }

}
