/*
 * Retrofit contract for the number-purchase backend. Every call is a suspend function that returns
 * an ApiResult wrapper rather than the bare body. Paths mix "api/v1", "selfservice/api/v1" to "v3"
 * and "telco" prefixes. Reserve and cancel calls send a ReserveNumber body. Search and random
 * calls send the chosen category ids as a JSON body.
 */
package my.beeline.hub.feature.buynumber.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.StartProcessRequest
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedNumberItem
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BuyNumberApi {


    /**
     * Получение номеров для покупки
     */
    @POST("api/v1/numbers/available")
    suspend fun searchGoldenNumbersByCtn(
        @Query("ctn") ctn: CharSequence,
        @Body categories: Set<Long>
    ): ApiResult<List<GoldenNumbers>>

    /**
     * Lists every category, with no filter parameters.
     */
    @GET("selfservice/api/v1/numbers/categories")
    suspend fun getAllNewNumberCategories(): ApiResult<List<NumberCategory>>

    /**
     * Получение случайных номеров
     */
    @POST("selfservice/api/v1/numbers/random")
    suspend fun getNewGoldenNumbers(
        @Body categories: Set<Long>
    ): ApiResult<List<GoldenNumbers>>

    /**
     * The device id fills the {deviceId} path segment, so it appears in the URL itself.
     */
    @GET("selfservice/api/v1/numbers/device/{deviceId}/reserved")
    suspend fun getNewReservedNumbersByDeviceId(
        @Path("deviceId") deviceId: String
    ): ApiResult<List<ReservedNumberItem>>

    /**
     * The action goes in the query string. The response is server-driven design content rather
     * than a plain entity.
     */
    @POST("selfservice/api/v2/numbers/reserve")
    suspend fun setNumberReserve(
        @Query("action") action: String,
        @Body body: ReserveNumber
    ): ApiResult<ServerDrivenDesignDto>

    /**
     * Regions come back as generic Dictionary entries.
     */
    @GET("telco/delivery/regions")
    suspend fun getDeliveryRegions(): ApiResult<List<Dictionary>>

    /**
     * Takes no parameters and returns server-driven design content describing the current purchase
     * state.
     */
    @GET("selfservice/api/v3/number-purchase/process-status")
    suspend fun checkNumberPurchaseStatus(): ApiResult<ServerDrivenDesignDto>

    /**
     * If the caller omits action, it defaults to "SHORT_NUMBER_PURCHASE". The result is a
     * MessageScreen, unlike the v2 reserve call.
     */
    @POST("api/v1/numbers/reserve")
    suspend fun reserveNumber(
        @Query("action") action: String = "SHORT_NUMBER_PURCHASE",
        @Body body: ReserveNumber
    ): ApiResult<MessageScreen>

    /**
     * The raw ResponseBody is returned without parsing.
     */
    @POST("api/v1/numbers/reserve/cancel")
    suspend fun cancelNumberReserve(
        @Body body: ReserveNumber
    ): ApiResult<ResponseBody>

    /**
     * Sends the StartProcessRequest as the body and gets server-driven design content back.
     */
    @POST("selfservice/api/v3/number-purchase/start")
    suspend fun startProcess(
        @Body data: StartProcessRequest
    ): ApiResult<ServerDrivenDesignDto>
}
