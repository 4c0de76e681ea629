/*
 * Fetches the main contact number banner for an account. The leading slash makes Retrofit resolve
 * the path from the host root, not from the base URL's path.
 */
package weldetec.api

import retrofit2.http.GET
import retrofit2.http.Path
import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse
import app.money.ApiResult

interface MainContactNumberBannerApi {
    @GET("/api/v1/fttb/landing/main-ctn-banner/show-banner/{account}")
    suspend fun getMainContactNumberBanner(
        @Path("account") account: String
    ) : ApiResult<WeldeTecMainContactNumberBannerResponse>
}
