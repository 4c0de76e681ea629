package my.beeline.hub.data.repository.core.deeplink

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.deeplink.DeeplinkRequest
import my.beeline.hub.data.models.deeplink.DeeplinkResponse
import my.beeline.hub.network.NonAuthApi
import retrofit2.HttpException

/**
 * Asks the backend which app deeplink a short link stands for; an HTTP error answers ApiError,
 * any other failure ApiException.
 */
class DeeplinkRepositoryImpl(private val api: NonAuthApi) : DeeplinkRepository {
    override suspend fun getDeeplinkPath(url: String): ApiResult<DeeplinkResponse> =
        try {
            ApiSuccess(api.getDeeplinkPath(DeeplinkRequest(url)))
        } catch (e: HttpException) {
            ApiError(e.code(), e.message())
        } catch (e: Exception) {
            ApiException(e)
        }
}
