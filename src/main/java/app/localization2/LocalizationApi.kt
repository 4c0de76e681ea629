/*
 * A Retrofit endpoint that fetches the frontend localization strings for one locale as a
 * key-to-text map wrapped in ApiResult.
 */
package app.localization2

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

interface LocalizationApi {
    @GET("api/v2/content/localization/FRONTEND/{locale}")
    suspend fun fetchLocalizations(
        @Path("locale") locale: String,
    ): ApiResult<Map<String, String>>
}
