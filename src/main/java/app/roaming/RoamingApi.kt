/*
 * Retrofit description of the B2B roaming endpoints, each keyed by an account and sub-account in
 * the path. The read calls return ApiResult. Order creation returns a raw Response, so the caller
 * can tell success from failure and read the error body itself.
 */
package app.roaming

import app.money.ApiResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import roaming.ConnectedRoamingsDto
import roaming.CountryProducts
import roaming.NotificationResponse
import roaming.B2BRoamingConnectOrderDto

internal interface RoamingApi {

    @GET("api/v1/{account}/accounts/{subAccount}/b2b/roaming/connected")
    suspend fun getConnectedCountries(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
    ): ApiResult<ConnectedRoamingsDto>

    /**
     * Unlike the read calls, this one sits under the telco/v2 prefix. It also returns Retrofit's
     * Response rather than ApiResult, so status and error body reach the caller untouched.
     */
    @POST("telco/v2/{account}/accounts/{subAccount}/orders/create")
    suspend fun createOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body data: OrderRequest,
    ): Response<B2BRoamingConnectOrderDto>

    @GET("api/v1/{account}/accounts/{subAccount}/b2b/roaming/check")
    suspend fun checkRoaming(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
    ): ApiResult<NotificationResponse>

    @GET("api/v1/{account}/accounts/{subAccount}/b2b/roaming/countries")
    suspend fun getRoamingCountries(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
    ): ApiResult<List<CountryProducts>>

    @GET("api/v1/{account}/accounts/{subAccount}/b2b/roaming/country/{countryCode}")
    suspend fun getRoamingCountry(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("countryCode") countryCode: String,
    ): ApiResult<CountryProducts>

    /**
     * Shares its path with getRoamingCountries and differs only by the countryName query
     * parameter, so an empty searchText still sends the parameter.
     */
    @GET("api/v1/{account}/accounts/{subAccount}/b2b/roaming/countries")
    suspend fun searchRoamingCountries(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("countryName") searchText: String,
    ): ApiResult<List<CountryProducts>>
}
