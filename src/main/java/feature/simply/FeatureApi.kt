package feature.simply

import TJ.f_2
import TJ.s_2
import app.money.ApiResult

interface FeatureApi {
    /**
     * The feature key is substituted into the path segment, one request per feature.
     */
    @f_2("user/feature/{featureKey}")
    suspend fun getFeature(
        @s_2("featureKey") featureKey: String
    ): ApiResult<FeatureResponse>
}
