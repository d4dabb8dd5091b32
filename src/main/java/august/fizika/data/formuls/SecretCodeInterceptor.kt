/*
 * Adds one fixed custom header to every request passing through this OkHttp interceptor, then
 * hands the rebuilt request down the chain.
 */
package august.fizika.data.formuls

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SecretCodeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        request = request.newBuilder()
            .addHeader("iC9k2w", "YOUR_SECRET_CODE")
            .build()
        return chain.proceed(request)
    }
}
