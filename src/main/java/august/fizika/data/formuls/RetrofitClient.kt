/*
 * Returns the unexecuted formulas Call for one language, built on RetrofitInstance's shared
 * client.
 */
package august.fizika.data.formuls

import android.content.Context
import network.RetrofitInstance
import retrofit2.Call

/** The formulas request, through the one server client. */
object RetrofitClient {
    fun create(context: Context, language: String): Call<List<FormulaRetroModel.FormulaData>> =
        RetrofitInstance.api(context).getFormulas(language)
}
