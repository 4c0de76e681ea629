/*
 * Sends an add-SIM request to the repository and reduces the response to a two-state status that
 * carries no payload or error code.
 */
package weldetec

import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.core.common.ApiSuccess

internal class SolsaRixAddSimUseCase(
    private val repository: SolsaRixRepository,
) {
    suspend fun addSim(request: SolsaRixAddSimRequest): SolsaRixAddSimStatus {
        val response = repository.simAdd(request)
        // Only an ApiSuccess counts as success; every other response type, whatever its details,
        // maps to Failure.
        return if (response is ApiSuccess) {
            SolsaRixAddSimStatus.Success
        } else {
            SolsaRixAddSimStatus.Failure
        }
    }
}
