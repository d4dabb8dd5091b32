/*
 * Watches ETag headers on OkHttp responses and keeps the latest one in shared preferences;
 * requests and responses pass through unchanged.
 */
package august.fizika.data.formuls

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class ETagFormulaInterceptor(private val context: Context) : Interceptor {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The ETag is checked only after the network call, and no conditional header is added, so
        // the body is always downloaded.
        val response = chain.proceed(request)

        val etag = response.header("ETag")
        val savedEtag = sharedPreferences.getString("ETagFormuls", null)

        // A response without an ETag leaves the stored value as it is.
        if (etag != null) {
            if (etag == savedEtag) {
                Log.e("ETag", "ETag совпадает. Новые данные не загружаются") // ETag совпадает
            } else {
                // Overwrites the single stored key, so only the most recent ETag is kept.
                sharedPreferences.edit().putString("ETagFormuls", etag).apply()
                Log.e("ETag", "Formuls ETag изменился. Загрузка новых данных!!!") // ETag изменился
            }
        }

        return response
    }
}
