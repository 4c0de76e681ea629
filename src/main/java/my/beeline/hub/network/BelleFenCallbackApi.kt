package my.beeline.hub.network

import my.beeline.hub.core.common.ApiResult
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API для отправки колбэков BelleFen.
 */
interface BelleFenCallbackApi {

    /**
     * Both optional query values have defaults, so callers passing only the account, sub-account
     * and offer ids report against the price-plan channel and the BelleFen catalog.
     */
    @POST("telco/v2/{account}/accounts/{subAccount}/offers/delivery")
    suspend fun sendOffersCallback(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("offerId") offerId: String,
        @Query("flowExecutionId") flowExecutionId: String,
        @Query("activityId") activityId: String,
        @Query("blsChannelId") blsChannelId: String = "MyBeeline_PricePlan",
        @Query("catalog") catalog: String = "BELLEFEN"
    ): ApiResult<Unit>
}
