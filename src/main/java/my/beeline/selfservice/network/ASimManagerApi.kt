/*
 * Declares the Retrofit endpoints for the SIM replacement flow: cancelling, delivery dictionaries
 * and details, the eSIM certificate, payment and process status, face verification and IMSI
 * validation. Most v2 calls take the subscriber account as a path segment and return ScreensDto,
 * either bare or wrapped in ApiResult. Calls returning a bare type are suspend functions, so with
 * Retrofit a non-2xx reply surfaces as a thrown HttpException rather than a value, and callers
 * must catch it. The paths are relative, so they resolve against the base URL the Retrofit
 * instance is built with.
 */
package my.beeline.selfservice.network

import my.beeline.hub.core.common.ApiResult
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ASimManagerApi {

    @POST("selfservice/sim-replace/cancel")
    suspend fun cancelOrder(): ApiResult<CancelOperation>

    @GET("telco/delivery/reasons")
    suspend fun getReasons(): List<Dictionary>

    @GET("telco/delivery/regions")
    suspend fun getDeliveryRegions(): List<Dictionary>

    @GET("sim-replace/order")
    suspend fun getOrderDetail(): OrderContent

    @GET("selfservice/sim-replace/esim/certificate")
    suspend fun getESimQR(): EsimData

    /**
     * Retrofit URL-encodes both path values before substituting them, and the result is a bare
     * ScreensDto, unlike the neighbouring process-status call.
     */
    @GET("selfservice/sim-replace/v2/{subAccount}/payment/{customerReference}")
    suspend fun getPaymentStatus(@Path("subAccount") subAccount: String,
                                 @Path("customerReference") customerReference: String): ScreensDto

    @GET("selfservice/sim-replace/v2/{subAccount}/process-status")
    suspend fun getProcessStatus(@Path("subAccount") subAccount: String): ApiResult<ScreensDto>

    /**
     * Sent as an application/x-www-form-urlencoded body, so the Boolean goes out as
     * partialPayment=true or partialPayment=false.
     */
    @FormUrlEncoded
    @POST("sim-replace/pay-from-balance")
    suspend fun setPayFromBalance(@Field("partialPayment") partialPayment: Boolean): Int

    @POST("selfservice/sim-replace/v2/{subAccount}/delivery-info")
    suspend fun setDeliveryInfo(
        @Path("subAccount") subAccount: String,
        @Body deliveryInfo: DeliveryFormData
    ): ScreensDto

    @GET("selfservice/sim-replace/v2/{account}/delivery/{orderId}")
    suspend fun getOrderContentById(
        @Path("account") account: String,
        @Path("orderId") orderId: String
    ): ApiResult<ScreensDto>

    @POST("selfservice/sim-replace/v2/{subAccount}/start")
    suspend fun startProcess(
        @Path("subAccount") subAccount: String,
        @Body body: StartProcessCSA
    ):ApiResult<ScreensDto>

    @GET("selfservice/sim-replace/v2/{subAccount}")
    suspend fun getFirstScreens(
        @Path("subAccount") subAccount: String,
    ):ApiResult<ScreensDto>

    @POST("selfservice/sim-replace/v2/{subAccount}/support/esim")
    suspend fun sendMNPIsEsimSupported(
        @Path("subAccount") subAccount: String,
        @Body body: CSEsimSupport
    ):ApiResult<ScreensDto>

    @POST("selfservice/sim-replace/v2/{subAccount}/validate/sim-number")
    suspend fun validateIMSI(
        @Path("subAccount") subAccount: String,
        @Body body: SimInfo
    ):ApiResult<ScreensDto>


    /**
     * Multipart request: the photo part is sent as given, while action is appended as a query
     * parameter rather than a form field.
     */
    @Multipart
    @POST("selfservice/identification/{account}/verify-face")
    suspend fun verifyFace(
        @Path("account") account: String,
        @Query("action") action: String,
        @Part personPhoto: MultipartBody.Part
    ): ApiResult<ScreensDto>

    @GET("selfservice/sim-replace/payment")
    suspend fun makePayment(): ScreensDto

    /**
     * The delivery type travels as a query string on a POST that has no body.
     */
    @POST("selfservice/sim-replace/delivery/type")
    suspend fun pickDelivery(@Query("deliveryType") type: String): ScreensDto

    @POST("selfservice/sim-replace/start-payment")
    suspend fun getPaymentWebPageURL(): PaymentWebPageURL

}
