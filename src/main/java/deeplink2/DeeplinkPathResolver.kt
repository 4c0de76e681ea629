/*
 * Asks the repository to map a link path to a deeplink and reduces the response to Success or
 * Error.
 */
package deeplink2

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository

class DeeplinkPathResolver(
    private val repository: DeeplinkRepository
) {

    sealed interface Result {
        data class Success(val deeplink: String) : Result
        data object Error : Result
    }

    suspend fun resolveDeeplinkPath(path: String): Result {
        return when (val response = repository.getDeeplinkPath(path)) {
            is ApiSuccess -> {
                // A successful response without a deeplinkPath counts as Error, the same as any
                // response that is not ApiSuccess.
                val deeplinkPath = response.data.deeplinkPath ?: return Result.Error
                Result.Success(deeplinkPath)
            }
            else -> Result.Error
        }
    }
}
