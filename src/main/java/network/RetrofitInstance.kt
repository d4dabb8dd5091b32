/*
 * Declares the server's two list endpoints and builds one Retrofit client for them.
 * SecretCodeInterceptor runs on every request, and Gson turns the JSON bodies into the model
 * lists. Callers get Calls that have not yet run.
 */
package network

import android.content.Context
import august.fizika.R
import august.fizika.data.formuls.FormulaRetroModel
import august.fizika.data.formuls.SecretCodeInterceptor
import august.fizika.data.terms.TermsRetroModel
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/** The formulas and terms server's endpoints, each list in one language. */
interface ServerApi {
    /**
     * Retrofit fills {language} from the argument, so getFormulas("de") requests formulas/de under
     * the base URL.
     */
    @GET("formulas/{language}")
    fun getFormulas(@Path("language") language: String): Call<List<FormulaRetroModel.FormulaData>>

    @GET("terms/{language}")
    fun getTerms(@Path("language") language: String): Call<List<TermsRetroModel.TermsData>>
}

/**
 * The client of the formulas and terms server, at the base URL the server_url setting names. The ETag
 * interceptors stay off: the view models compare the ETag themselves.
 */
object RetrofitInstance {
    /**
     * This is set on the first api call and reused afterwards, so later contexts no longer affect
     * the base URL.
     */
    private var api: ServerApi? = null

    /** One client for the app's requests, made on first use. */
    fun api(context: Context): ServerApi = api ?: Retrofit.Builder()
        .baseUrl(context.getString(R.string.server_url))
        .client(OkHttpClient.Builder().addInterceptor(SecretCodeInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ServerApi::class.java)
        .also { api = it }

    /**
     * This uses the same client as api(), so it shares the interceptor and the base URL.
     */
    fun getTermsData(context: Context, language: String): Call<List<TermsRetroModel.TermsData>> =
        api(context).getTerms(language)
}
