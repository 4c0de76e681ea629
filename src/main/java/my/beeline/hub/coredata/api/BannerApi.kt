/*
 * Retrofit endpoints for dashboard banners of an account and sub-account: one lists the banners,
 * the other accepts a banner offer, passing its id and channel ids as query parameters.
 */
package my.beeline.hub.coredata.api

import my.beeline.hub.data.models.BannerResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BannerApi {
    /**
     * Returns the raw OkHttp response body, which the caller must read or close.
     */
    @POST("telco/v3/dashboard/{account}/accounts/{subAccount}/banner/accept")
    suspend fun acceptBanner(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("offerId") offerId: String,
        @Query("blsChannelId") blsChannelId: String,
        @Query("blsSalesChannelId") blsSalesChannelId: String
    ): ResponseBody

    @GET("telco/v3/dashboard/{account}/accounts/{subAccount}/banners")
    suspend fun getDashboardBanner(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
    ): List<BannerResponse>
}
