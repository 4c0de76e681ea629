/*
 * Implements WeldeTecMainContactNumberRepository by passing the account string to
 * MainContactNumberBannerApi and returning its ApiResult unchanged, without mapping or caching the
 * banner.
 */
package my.beeline.hub.data.repository.core.weldetec.mainnumber

import app.money.ApiResult
import weldetec.api.MainContactNumberBannerApi
import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse

class WeldeTecMainContactNumberRepositoryImpl(
    private val mainContactNumberApi: MainContactNumberBannerApi
) : WeldeTecMainContactNumberRepository {
    override suspend fun getMainContactNumberBanner(account : String): ApiResult<WeldeTecMainContactNumberBannerResponse> {
        return mainContactNumberApi.getMainContactNumberBanner(account)
    }
}
