/*
 * Fetches action buttons and custom payment services for a given app version and language, both as
 * lists wrapped in ApiResult.
 */
package app.network4

import retrofit2.http.GET
import retrofit2.http.Query

import app.money.ApiResult

import my.beeline.hub.data.models.velviVia.actionbar.ButtonInfo
import my.beeline.hub.data.models.velviVia.paymentservices.PaymentServiceInfo

@JvmSuppressWildcards
interface VelviViaCatalogService {
    /**
     * Both paths start with a slash, so Retrofit resolves them from the host root of the base URL
     * and ignores any base path.
     */
    @GET("/v2/actions")
    suspend fun getActions(
            @Query("app_version") appVersion: String,
            @Query("language") language: String
    ): ApiResult<List<ButtonInfo>>

    @GET("/v2/category/custom")
    suspend fun getCustomPaymentServices(
            @Query("app_version") appVersion: String,
            @Query("language") language: String
    ): ApiResult<List<PaymentServiceInfo>>

}
