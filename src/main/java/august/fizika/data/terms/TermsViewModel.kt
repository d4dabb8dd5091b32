package august.fizika.data.terms

import august.fizika.R

import network.RetrofitInstance

import android.content.Context
import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query

import kotlinx.coroutines.launch

import retrofit2.awaitResponse

import java.util.Locale

/**
 * Opens its own Realm on construction and starts a network fetch from init, so each instance makes
 * a request as soon as it is created.
 */
class TermsViewModel(
    private val context: Context
) : ViewModel() {

    private val _dataRealm = mutableStateListOf<TermsRealmModel>()

    private val configTerms = RealmConfiguration.Builder(
        schema = setOf(
            TermsRealmModel::class,
            TermsContent::class
        )
    )
        .build()

    val realm: Realm = Realm.open(configTerms)

    init {
        fetchData() // Загружаем данные при инициализации ViewModel
    }

    fun fetchData() {
        // Используем viewModelScope для автоматического управления жизненным циклом корутины
        viewModelScope.launch {
            try {
                // Получаем язык устройства с помощью java.util.Locale
                val language = Locale.getDefault().language
                // Locale.getDefault() follows the app language that LocaleActivity sets, so terms
                // are requested in that language rather than the device's.
                val response = RetrofitInstance.getTermsData(context, language).awaitResponse()
                if (response.isSuccessful) {
                    // A null body ends the fetch before the ETag is read, so the stored ETag stays
                    // the same.
                    val termsData = response.body() ?: return@launch
                    // Получаем заголовок ETag из ответа
                    val newETag = response.headers()["ETag"]

                    // Получаем сохраненный ETag из SharedPreferences
                    val sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                    val savedETag = sharedPreferences.getString("ETagTerms", null)

                    // A response without an ETag header, with none stored yet, also counts as a
                    // match because both values are null, and then nothing is written.
                    if (newETag == savedETag) {
                        Log.e("TermsViewModel", "ETag совпадает. Обновление данных не требуется.")
                        // Ничего не делаем
                    } else {
                        // The ETag is stored only after the write, so if saveDataToRealm throws,
                        // the next response with the same ETag writes again.
                        saveDataToRealm(termsData)
                        sharedPreferences.edit().putString("ETagTerms", newETag).apply()
                    }
                } else {
                    Log.e("TermsViewModel", "Response not successful: ${response.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                Log.e("TermsViewModel", "Exception: ${e.message}")
            }
        }
    }

    private suspend fun saveDataToRealm(termsData: List<TermsRetroModel.TermsData>) {
        // The deletes and the insert loop run in one write transaction. Every stored term and content
        // goes first (a content has no primary key), so the stored terms are the response's.
        realm.write {
            delete(query<TermsContent>("TRUEPREDICATE").find())
            delete(query<TermsRealmModel>("TRUEPREDICATE").find())
            // Записываем новые или обновленные данные в Realm
            termsData.forEach { termData ->
                val termEntity = TermsRealmModel().apply {
                    id = termData._id

                    // Создаем TermsContent
                    val contentEntity = TermsContent().apply {
                        termName = termData.content.termName
                        termDescription = termData.content.termDescription
                        // The content reuses the term's ID, so the two stay one-to-one.
                        id = termData._id // Или можно сгенерировать отдельный ID для TermsContent
                    }

                    this.content = contentEntity // Устанавливаем созданный TermsContent
                    this.color = termData.color
                    this.createdAt = termData.createdAt
                    this.updatedAt = termData.updatedAt
                    this.version = termData.__v
                }
                copyToRealm(termEntity)
            }
        }
    }

    /**
     * _dataRealm is a snapshot and does not refresh itself. This or searchTerms must run again
     * after each write.
     */
    fun getAllTermsInDatabase() {
        val allTerms = realm.query(TermsRealmModel::class).find()
        _dataRealm.clear()
        _dataRealm.addAll(allTerms)
    }

    /** The button of the "no terms yet" page: shows the stored terms, which may have come since. */
    fun hideInfo() = getAllTermsInDatabase()

    fun getDataRealm(): List<TermsRealmModel> {
        return _dataRealm
    }

    fun readTermsById(id: String): TermsRealmModel? {
        val termEntity = realm.query(TermsRealmModel::class, "id == $0", id)
            .first()
            .find()
        termEntity?.let { return it }
        return null
    }

    fun isRecordsInDatabase(): Boolean {
        var isRecordsInDatabase = false
        if (realm.query(TermsRealmModel::class).find().isNotEmpty()) {
            isRecordsInDatabase = true
        }
        return isRecordsInDatabase
    }

    fun getRandomTermsName(): String {
        val terms = realm.query(TermsRealmModel::class).find()

        return if (terms.isNotEmpty()) {
            // When content is null, this yields the literal text "null...".
            val randomTerm = terms[(0 until terms.size).random()]
            "${randomTerm.content?.termName}..."  // Возвращаем только имя термина в формате String
        } else {
            context.getString(R.string.no_terms_found)  // Если термины не найдены, возвращаем строку
        }
    }

    fun searchTerms(query: String) {
        val searchTermsList = realm.query(
            TermsRealmModel::class,
            "content.termName CONTAINS[c] $0 OR content.termDescription CONTAINS[c] $0", // [c] делает поиск регистронезависимым
            query // Используем запрос для фильтрации
        ).find().sortedBy {
            // Terms without content or name sort first, because sortedBy puts null keys before any
            // value.
            it.content?.termName  // Сортируем по имени термина
        }
        _dataRealm.clear()
        _dataRealm.addAll(searchTermsList)
    }

}
