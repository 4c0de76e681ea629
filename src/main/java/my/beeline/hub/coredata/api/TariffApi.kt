/*
 * Single Retrofit endpoint that creates and executes an order in one POST, sending a caller-built
 * JSON body and returning the connected order with its banner wrapped in ApiResult.
 */
package my.beeline.hub.coredata.api

import com.google.gson.JsonObject
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TariffApi {
    @POST("telco/v2/{account}/accounts/{subAccount}/orders/execute")
    suspend fun createAndExecuteOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: JsonObject
    ): ApiResult<ConnectedOrderWithBanner>
}
