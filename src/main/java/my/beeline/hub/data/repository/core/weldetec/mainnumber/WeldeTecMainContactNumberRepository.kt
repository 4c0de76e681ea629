/*
 * Declares a suspending fetch of an account's main contact number banner, wrapped in ApiResult.
 */
package my.beeline.hub.data.repository.core.weldetec.mainnumber

import app.money.ApiResult
import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse

interface WeldeTecMainContactNumberRepository {
    suspend fun getMainContactNumberBanner(account : String): ApiResult<WeldeTecMainContactNumberBannerResponse>
}
