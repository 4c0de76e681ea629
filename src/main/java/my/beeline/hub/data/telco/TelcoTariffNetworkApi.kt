/*
 * Declares a suspending Retrofit GET that loads the price plan catalog for an account and
 * sub-account, wrapped in ApiResult.
 */
package my.beeline.hub.data.telco

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.data.models.bls.PricePlanCatalog

interface TelcoTariffNetworkApi {

    /**
     * blsChannelId is sent as a query parameter, defaulting to app.
     */
    @GET("/telco/v2/{account}/accounts/{subAccount}/offers/velveria/catalog")
    suspend fun loadTariffCatalog(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String,
            @Query("blsChannelId") blsChannelId: String = "app"
    ): ApiResult<PricePlanCatalog>
}
