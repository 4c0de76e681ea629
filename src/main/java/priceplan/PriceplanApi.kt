package priceplan

import my.beeline.hub.data.models.beeline_pay.banners.BannersResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The Telco backend's banner list for the pay tab, answered with the beeline_pay banner model
 * (with its delivery and activation URLs). The path is the one app.network4.TelcoApiService uses.
 */
interface PriceplanApi {
    @GET("mb-backend/api/v1/banners/{account}")
    suspend fun getBanners(@Path("account") account: String): List<BannersResponse>
}
