/*
 * Retrofit call for subscription info; called with no arguments it sends soc=rbt_new and
 * version=v1 as query parameters.
 */
package my.beeline.hub.feature.subscription.data

import my.beeline.hub.core.common.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionsNetworkApi {
    @GET("/telco/v1/service/banner")
    suspend fun loadSubscriptionInfo(@Query("soc") soc: String = "rbt_new", @Query("version") version: String = "v1"): ApiResult<SubscriptionInfoResponse>
}
