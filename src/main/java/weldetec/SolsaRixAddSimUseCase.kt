package weldetec

import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import app.money.Success

internal class SolsaRixAddSimUseCase(
    private val repository: SolsaRixRepository,
) {
    /**
     * Collapses every non-Success response, with any error code, into a plain Failure.
     */
    suspend fun addSim(request: SolsaRixAddSimRequest): SolsaRixAddSimStatus {
        val response = repository.simAdd(request)
        return if (response is Success) {
            SolsaRixAddSimStatus.Success
        } else {
            SolsaRixAddSimStatus.Failure
        }
    }
}
