/*
 * Declares a Retrofit suspend call that fetches one feature's state by key, wrapped in ApiResult.
 */
package feature.simply

import retrofit2.http.GET
import retrofit2.http.Path
import app.money.ApiResult

interface FeatureApi {
    @GET("user/feature/{featureKey}")
    suspend fun getFeature(
        @Path("featureKey") featureKey: String
    ): ApiResult<FeatureResponse>
}
