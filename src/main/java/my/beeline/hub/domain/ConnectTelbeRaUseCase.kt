/*
 * Connects the TelbeRa offer through SolsaRixRepository and reduces the repository response to a
 * two-state Result for the caller.
 */
package my.beeline.hub.domain

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository

class ConnectTelbeRaUseCase(
    private val repository: SolsaRixRepository,
) {
    suspend fun execute(request: TelbeRaConnectRequest): Result {
        // Any response other than ApiSuccess maps to the single Error object, so no error code or
        // message reaches the caller.
        return when (repository.connectTelbeRa(request)) {
            is ApiSuccess<*> -> Result.Success

            else -> {
                Result.Error
            }
        }
    }

    sealed interface Result {
        object Success : Result
        object Error : Result
    }
}
