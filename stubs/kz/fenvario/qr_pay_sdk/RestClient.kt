package kz.fenvario.qr_pay_sdk

// Stand-in for the QR pay SDK's REST client (the SDK is not served): a Retrofit client of its
// payment server at the pay backend URL of the app's environment settings (Environment.DorteDor),
// sending the SDK's shared headers and login with every request.

import com.google.gson.GsonBuilder
import kz.fenvario.qr_pay_sdk.core.HeadersHolder
import kz.fenvario.qr_pay_sdk.core.auth_token.LoginManager
import kz.fenvario.qr_pay_sdk.models.payment.CheckFields
import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray
import kz.fenvario.qr_pay_sdk.models.payment.FieldsMap
import kz.fenvario.qr_pay_sdk.models.payment.PayByBalance
import kz.fenvario.qr_pay_sdk.models.payment.PayResponse
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface RestClient {

    @GET("qr/fields")
    fun getFieldsForPayment(@Query("qr_code") qrCode: String): Call<FieldsArray>

    @POST("qr/fields/check")
    fun checkFieldsForPayment(@Body checkFields: CheckFields): Call<FieldsMap>

    @POST("qr/pay/balance")
    fun payByBalance(@Body payByBalance: PayByBalance): Call<PayResponse>

    @Streaming
    @GET("qr/history/{id}/receipt")
    fun downloadReceipt(@Path("id") operationId: Long): Call<ResponseBody>

    companion object {
        /** A new client on each call, so a changed environment URL or header is taken at once. */
        @JvmStatic
        fun getClientRestClient(): RestClient {
            val baseUrl = KoinJavaComponent.get<EnvironmentPreferences>(EnvironmentPreferences::class.java)
                .loadUrl(Environment.DorteDor)
            val http = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    HeadersHolder.getHeaders().forEach { (name, value) -> request.header(name, value) }
                    LoginManager.getLogin()?.let { request.header("login", it) }
                    chain.proceed(request.build())
                }
                .build()
            val gson = GsonBuilder().create()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RestClient::class.java)
        }
    }
}
