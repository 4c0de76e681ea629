package weldetec

import my.beeline.hub.data.models.weldetec.WeldeTecConnectionStatusResponse
import my.beeline.hub.data.repository.core.weldetec.connectionstatus.WeldeTecConnectionStatusRepository
import app.money.Success

/**
 * Simple use case to get if fixed internet connection is recommended or not.
 */
class ConnectionStatusUseCase(
    private val connectionStatusRepository: WeldeTecConnectionStatusRepository
) {
    /**
     * Any repository result other than Success, including a failure, becomes Result.Error with no
     * message, so callers cannot tell why the status is missing.
     */
    suspend fun fetchConnectionStatus(account: String): Result {
        val connectionStatusResult = connectionStatusRepository.getWeldeTecConnectionStatus(account)
        return when (connectionStatusResult) {
            is Success -> {
                // This assumes this repository call always wraps a
                // WeldeTecConnectionStatusResponse; any other type throws ClassCastException
                // out of this suspend call.
                val connectionStatus = connectionStatusResult.value
                Result.Success(connectionStatus.isRecommended)
            }

            else -> {
                Result.Error()
            }
        }
    }

    sealed class Result {
        data class Success(val isRecommended: Boolean) : Result()
        data class Error(val errorMessage: String? = null) : Result()
    }
}
