/*
 * Asks the repository for the deeplink path nested in a URL, reducing the response to Success with
 * that path or Error.
 */
package my.beeline.hub.ui.deeplink.domain

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository

class GetNestedDeeplinkUseCase(
    private val repository: DeeplinkRepository
) {

    sealed interface Result {
        object Error : Result
        data class Success(val deeplink: String) : Result
    }

    suspend fun execute(url: String): Result {
        // A failed call and a successful one with no path both give Error.
        return repository.getDeeplinkPath(url)
            .let { result ->
                if (result is ApiSuccess) result.data.deeplinkPath
                    ?.let { Result.Success(it) }
                    ?: Result.Error
                else Result.Error
            }
    }
}
