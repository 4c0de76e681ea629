/*
 * Retrofit endpoint that fetches a locale's frontend translations, with the locale filling the
 * path segment.
 */
package my.beeline.hub.localization.data.api

import my.beeline.hub.core.common.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

interface LocalizationApi {
    @GET("api/v2/content/localization/FRONTEND/{locale}")
    suspend fun getLocalizations(@Path("locale") locale: String): ApiResult<Map<String, String>>
}
