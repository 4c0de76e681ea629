/*
 * Wraps the repository's TV offer connect call and reduces its reply to two cases: Success for
 * ApiSuccess, Error otherwise.
 */
package app.dashboard3

import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.core.common.ApiSuccess

class AddTvOfferUseCase(
    private val offerRepository: SolsaRixRepository
) {
    suspend fun connect(request: TelbeRaConnectRequest): ConnectResult {
        // Any non-ApiSuccess reply maps to Error, and no error details are kept.
        return when (offerRepository.connectTelbeRa(request)) {
            is ApiSuccess -> ConnectResult.Success
            else -> ConnectResult.Error
        }
    }

    sealed interface ConnectResult {
        object Success : ConnectResult
        object Error : ConnectResult
    }
}
