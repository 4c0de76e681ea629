/*
 * Declares a Retrofit suspend call that reads the legalization status of a sub-account within an
 * account, wrapped in ApiResult.
 */
package app.delegate

import app.imei.LormeNoStatusDto
import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Legalization & IMEI contract.
 */
interface LegalizationApi {
    @GET("telco/v2/{account}/accounts/{subAccount}/legalizationStatus")
    suspend fun getLegalizationStatus(
        @Path("account")    account: String,
        @Path("subAccount") subAccount: String
    ): ApiResult<LormeNoStatusDto>
}
