/*
 * Retrofit calls that fetch Beeline Pay action buttons and custom payment-service categories for a
 * given app version and language, each wrapped in ApiResult. Both paths start with a slash, so
 * they resolve from the host root.
 */
package my.beeline.hub.network

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.beeline_pay.actionbar.ButtonInfo
import my.beeline.hub.data.models.beeline_pay.paymentservices.PaymentServiceInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Базовая ручка для активных действий в Beeline Pay
 * */
interface SimplyActionsApi {

    @GET("/v2/actions")
    suspend fun getActions(
        @Query("app_version") appVersion: String,
        @Query("language") language: String
    ): ApiResult<List<ButtonInfo>>

    @GET("/v2/category/custom")
    suspend fun getPaymentServicesActions(
        @Query("app_version") appVersion: String,
        @Query("language") language: String
    ): ApiResult<List<PaymentServiceInfo>>

}
