/*
 * Retrofit calls for the Beeline Pay balance, for attaching and detaching the mobile account, and
 * for reading whether it is attached. Every result is wrapped in ApiResult, so failures come back
 * as a value rather than only as a thrown exception.
 */
package my.beeline.hub.network

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.beeline_pay.balance.BalanceResponse
import my.beeline.hub.data.models.beeline_pay.balance.ConfirmRequest
import my.beeline.hub.data.models.beeline_pay.balance.RequestResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SimplyApi {

    @GET("simply-api-cards/user/v2/dashboard/balance")
    suspend fun getBalance(): ApiResult<BalanceResponse>

    @POST("simply-api-cards/user/account/mobile/attach/request")
    suspend fun attachRequest(): ApiResult<RequestResponse>

    @POST("simply-api-cards/user/account/mobile/detach/request")
    suspend fun detachRequest(): ApiResult<RequestResponse>

    /**
     * The confirm calls carry a ConfirmRequest body and yield a Boolean. The request calls send no
     * body and yield a RequestResponse.
     */
    @POST("simply-api-cards/user/account/mobile/attach/confirm")
    suspend fun attachConfirm(
        @Body body: ConfirmRequest
    ): ApiResult<Boolean>

    @POST("simply-api-cards/user/account/mobile/detach/confirm")
    suspend fun detachConfirm(
        @Body body: ConfirmRequest
    ): ApiResult<Boolean>

    @GET("simply-api-cards/user/account/mobile")
    suspend fun getAttachState(): ApiResult<Boolean>
}
