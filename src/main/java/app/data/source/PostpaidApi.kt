/*
 * Declares Retrofit suspend endpoints for postpaid data: one fetches details for an account and
 * sub-account on a requested date, the other lists available periods, and both wrap responses in
 * ApiResult.
 */
package app.data.source

import app.money.ApiResult
import dto.transaction.DorleRenAvailablePeriodsDto
import dto.transaction.DorleRenDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PostpaidApi {

    @GET("telco/api/v2/details/{account}/{subAccount}/postpaid")
    suspend fun getPostpaidDetails(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("dateRequest") date: String
    ): ApiResult<DorleRenDto>

    @GET("telco/api/v2/details/postpaid/periods")
    suspend fun getPostpaidPeriods(): ApiResult<DorleRenAvailablePeriodsDto>
}
