/*
 * OkHttp interceptor that stores the last seen ETag of a response in SharedPreferences and logs
 * whether it changed. The response is returned unchanged in every case; only the stored ETag
 * differs.
 */
package august.fizika.data.terms

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class ETagTermsInterceptor(private val context: Context) : Interceptor {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    override fun intercept(chain: Interceptor.Chain): Response {

        // The request goes out first, since the ETag is read from the response.
        val originalResponse = chain.proceed(chain.request())

        // Проверяем ETag в ответе
        val responseETag = originalResponse.header("ETag")
        // Null when nothing is stored yet, so the first ETag received counts as changed.
        val cachedETag = sharedPreferences.getString("ETagTerms", null)


        // Если ETag отличается, обновляем его в SharedPreferences
        if (responseETag != null) {
            // A match only logs; the body is still passed on to the caller.
            if (responseETag == cachedETag) {
                Log.e("ETag-Terms", "ETag совпадает. Новые данные не загружаются")
                return originalResponse
            } else {
                // A response with no ETag header skips this branch and leaves the stored value as
                // it was.
                sharedPreferences.edit().putString("ETagTerms", responseETag).apply()
                Log.e("ETag-Terms", "Terms ETag изменился. Загрузка новых данных!!!")
            }
        }

        return originalResponse

    }
}
