/*
 * Retrofit declaration for a GET to the banner endpoint. It sends soc and version as query
 * parameters and returns an ApiResult wrapping SubscriptionInfoResponse.
 */
package app.subscription

import my.beeline.hub.feature.subscription.data.SubscriptionInfoResponse
import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionApi {

    @GET("/telco/v1/service/banner")
    suspend fun fetchBanner(@Query("soc") soc: String, @Query("version") version: String): ApiResult<SubscriptionInfoResponse>
}
