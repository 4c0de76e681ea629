/*
 * Declares suspend calls for a card balance and for attaching or detaching a mobile account, each
 * result wrapped in ApiResult. Attach and detach are each split into a request call that returns
 * RequestResponse and a confirm call that takes a ConfirmRequest body.
 */
package app.network4

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import app.money.ApiResult

import my.beeline.hub.data.models.velviVia.balance.BalanceResponse
import my.beeline.hub.data.models.velviVia.balance.ConfirmRequest
import my.beeline.hub.data.models.velviVia.balance.RequestResponse

@JvmSuppressWildcards
interface SimplyCardsService {

    @GET("simply-api-cards/user/v2/dashboard/balance")
    suspend fun getBalance(): ApiResult<BalanceResponse>

    /**
     * Answers a bare Boolean for the current attach state.
     */
    @GET("simply-api-cards/user/account/mobile")
    suspend fun getAttachState(): ApiResult<Boolean>

    @POST("simply-api-cards/user/account/mobile/attach/request")
    suspend fun requestAttach(): ApiResult<RequestResponse>

    @POST("simply-api-cards/user/account/mobile/attach/confirm")
    suspend fun confirmAttach(@Body body: ConfirmRequest): ApiResult<Boolean>

    @POST("simply-api-cards/user/account/mobile/detach/request")
    suspend fun requestDetach(): ApiResult<RequestResponse>

    @POST("simply-api-cards/user/account/mobile/detach/confirm")
    suspend fun confirmDetachAccount(@Body body: ConfirmRequest): ApiResult<Boolean>
}
