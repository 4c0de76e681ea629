/*
 * Contract for resolving a link to its deeplink data, with the outcome wrapped in ApiResult.
 */
package my.beeline.hub.data.repository.core.deeplink

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.deeplink.DeeplinkResponse

interface DeeplinkRepository {
    suspend fun getDeeplinkPath(url: String): ApiResult<DeeplinkResponse>
}
