/*
 * Declares one Retrofit GET that checks a SEB order by filling three path segments and returns an
 * ApiResult with no body.
 */
package app.seb.api

import retrofit2.http.GET
import retrofit2.http.Path
import app.money.ApiResult

interface SebOrdersApi {

    @GET("api/v2/{account}/accounts/{subAccount}/seb/orders/check/{extraAccount}")
    suspend fun checkSebOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("extraAccount") extraAccount: String
    ): ApiResult<Unit>

}
