/*
 * Declares the Retrofit endpoints for buying a phone number: number categories, available and
 * random numbers, delivery regions, the server-driven purchase process, number reservation and
 * document login. Every call is a suspend function whose response comes wrapped in ApiResult. The
 * relative paths resolve against the base URL the Retrofit instance is built with.
 */
package app.numbers.repository

import app.money.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.StartProcessRequest
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.ReserveNumber

interface NumberPurchaseApi {

    @GET("selfservice/api/v1/numbers/categories")
    suspend fun getNumberCategories(): ApiResult<List<NumberCategory>>

    /**
     * The ctn goes in the query string and the category ids go in the JSON body; as a Set, no id
     * is sent twice.
     */
    @POST("api/v1/numbers/available")
    suspend fun getAvailableNumbers(
        @Query("ctn") ctn: CharSequence,
        @Body categories: Set<Long>,
    ): ApiResult<List<GoldenNumbers>>

    @POST("selfservice/api/v1/numbers/random")
    suspend fun getRandomNumbers(
        @Body categories: Set<Long>,
    ): ApiResult<List<GoldenNumbers>>

    @GET("telco/delivery/regions")
    suspend fun getDeliveryRegions(): ApiResult<List<Dictionary>>

    /**
     * Start, status and reserve return a nullable server-driven screen, so callers must handle a
     * null value inside a successful result.
     */
    @POST("selfservice/api/v3/number-purchase/start")
    suspend fun startPurchaseProcess(
        @Body data: StartProcessRequest
    ): ApiResult<ServerDrivenDesignDto?>

    @GET("selfservice/api/v3/number-purchase/process-status")
    suspend fun getPurchaseProcessStatus(): ApiResult<ServerDrivenDesignDto?>

    /**
     * The action is sent as a query parameter beside the reservation body.
     */
    @POST("selfservice/api/v2/numbers/reserve")
    suspend fun reserveNumber(
        @Query("action") action: String,
        @Body body: ReserveNumber,
    ): ApiResult<ServerDrivenDesignDto?>

    @POST("api/v2/auth/document/login")
    suspend fun loginToBuyNumberV2(@Body body: LoginToBuyNumber): ApiResult<AuthResponseV2>

}
