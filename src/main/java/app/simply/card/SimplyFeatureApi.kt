/*
 * Retrofit endpoint that looks up one feature flag by its key, returning an ApiResult.
 */
package app.simply.card

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

interface SimplyFeatureApi {

    @GET("/simply-api-cards/user/feature/{featureKey}")
    suspend fun getFeature(@Path("featureKey") featureKey: String): ApiResult<FeatureResponse>
}
