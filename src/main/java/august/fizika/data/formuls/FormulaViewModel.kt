/*
 * Keeps a local Realm copy of the formula list in sync with a remote service and answers UI
 * queries over it. Constructing the view model opens the Realm and starts a fetch. A fetched list
 * replaces every stored formula only when the response ETag differs from the one saved in shared
 * preferences. The search methods refill the observable dataRealm list, while the random-name and
 * by-id helpers read the Realm directly.
 */
package august.fizika.data.formuls

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import august.fizika.R
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.coroutines.launch
import retrofit2.awaitResponse
import java.util.Locale

@Suppress("KotlinConstantConditions")
class FormulaViewModel(private val context: Context) : ViewModel() {

    /**
     * Compose snapshot list, so UI reading dataRealm recomposes when a search clears and refills
     * it; only the two search methods write to it.
     */
    private val _dataRealm = mutableStateListOf<FormulaRealmModel>()
    val dataRealm: List<FormulaRealmModel> get() = _dataRealm

    /**
     * The schema lists the formula model with its content and calculator types; compactOnLaunch
     * lets Realm compact the file when it is opened.
     */
    private val configFormula: RealmConfiguration = RealmConfiguration.Builder(setOf(
        FormulaContent::class,FormulaCalculator::class, FormulaRealmModel::class))
        .compactOnLaunch()
        .build()

    /**
     * Opened once per view model and shared by every query and write below.
     */
    private val realm: Realm = Realm.open(configFormula)

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            try {
                val language = Locale.getDefault().language
                // The device language goes along with the context, so the request can vary by
                // locale.
                val response = RetrofitClient.create(context,language).awaitResponse()
                if (response.isSuccessful) {
                    val formulaRoot = response.body() ?: return@launch
                    val eTag = response.headers()["ETag"]
                    val sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                    val currentETag = sharedPref.getString("ETagFormuls", null)
                    // A null ETag equals a null stored value, so with no header and nothing stored
                    // nothing is saved; the tag is stored only after saveDataToRealm returns, so a
                    // failed write keeps the old tag and the next fetch tries again.
                    if (eTag != currentETag) {
                        // Сохраняем данные в Realm
                        saveDataToRealm(formulaRoot)
                        sharedPref.edit().putString("ETagFormuls", eTag).apply()
                    } else {
                        Log.e("FormulaViewModel", "ETag совпадает. Обновление данных не требуется.")
                    }
                } else {
                    Log.e("FormulaViewModel", "Response not successful: ${response.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                // Network, parsing and Realm write failures all end here and are only logged;
                // dataRealm is left as it was.
                Log.e("FormulaViewModel", "Exception: ${e.message}")
            }
        }
    }
    private suspend fun saveDataToRealm(formulaData: List<FormulaRetroModel.FormulaData>) {
        // The delete and all inserts run in one write transaction, so readers see either the old
        // set or the whole new set.
        realm.write {
            // Удаляем все существующие записи
            val allFormulas = this.query<FormulaRealmModel>("TRUEPREDICATE").find()
            this@write.delete(allFormulas)
            Log.e("FormulaViewModel", "All existing formulas deleted from Realm")

            // Сохраняем новые данные
            formulaData.forEach { formula ->
                val realmFormula = FormulaRealmModel().apply {
                    id = formula._id
                    content = FormulaContent().apply {
                        formulaName = formula.content.formulaName
                        variables = formula.content.variables.toRealmList()
                        this.formula = formula.content.formula
                        description = formula.content.description
                        // The content record takes the parent formula's _id as its id.
                        this.id = formula._id
                    }
                    category = formula.category
                    // A missing calculator stays null; a present one gets an empty list and empty
                    // strings in place of null fields.
                    calculator = formula.calculator?.let {
                        FormulaCalculator().apply {
                            variableNames = it.variableNames?.toRealmList() ?: realmListOf()
                            this.variablesMap = it.variablesMap ?: ""
                            this.id = it._id ?: ""
                        }
                    }
                    color = formula.color
                    createdAt = formula.createdAt
                    updatedAt = formula.updatedAt
                    this.version = formula.__v
                }
                this.copyToRealm(realmFormula, UpdatePolicy.ALL)
            }

        }
    }


    fun getRandomFormulaName(): String {
        val results = realm.query<FormulaRealmModel>("TRUEPREDICATE").find()
        if (results.isNotEmpty()) {
            // With 5 results the index is drawn from 0 to 4; an empty result falls through to the
            // all-formulas string resource.
            val randomIndex = (0 until results.size).random()
            return results[randomIndex].content?.formulaName + "..."
        }
        return context.getString(R.string.все_формулы)
    }

    fun getRandomFormulaNameInCategory(category: Int): String {
        val results = realm.query<FormulaRealmModel> ("category == $0", category).find()
        if (results.isNotEmpty()) {
            val randomIndex = (0 until results.size).random()
            return results[randomIndex].content?.formulaName + "..."
        }
        return context.getString(R.string.все_формулы)
    }

    fun getRealm(): Realm {
        return realm
    }

    fun readFormulaById(id: String):FormulaRealmModel? {

       // first().find() yields null when no formula has this id.
       val  formulaRealmModel = realm.query<FormulaRealmModel>("id == $0",id).first().find()
        return formulaRealmModel
    }

    fun searchFormulas(query: String) {
        // [c] makes both CONTAINS checks case-insensitive, and the one argument is matched against
        // name and description; results are then sorted in memory by name, with null names first.
        val results = realm.query<FormulaRealmModel>(
            "content.formulaName CONTAINS[c] $0 OR content.description CONTAINS[c] $0", query
        ).find().sortedBy {formula-> formula.content?.formulaName }

        _dataRealm.clear()
        _dataRealm.addAll(results)

    }


    fun searchFormulasCategory(query: String, category: Int) {
        // An empty query drops the text filter, so every formula in the category is listed; both
        // branches are sorted by name before replacing dataRealm.
        val results = if (query.isEmpty()) {
            // Если нет теста, выполняем запрос только по категории
            realm.query<FormulaRealmModel>("category == $0", category).find()
        } else {
            // Если есть текст, выполняем запрос по категории и тексту
            realm.query<FormulaRealmModel>(
                "category == $0 AND (content.formulaName CONTAINS[c] $1 OR content.description CONTAINS[c] $1)",
                category, query
            ).find()
        }.sortedBy { it.content?.formulaName }

        _dataRealm.clear()
        _dataRealm.addAll(results)
    }


}
