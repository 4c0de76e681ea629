/*
 * Loads TelbeRa offer details for an account and campaign from SolsaRixRepository and maps the
 * response to Success with the details item or Error with an optional code.
 */
package my.beeline.hub.domain

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem

class GetTelbeRaDetailsUseCase(
    private val repository: SolsaRixRepository,
) {
    suspend fun execute(account: String, campaingId: Int): Result {
        // ApiError passes its code through, while any other non-success response gives a null
        // errorCode. A null code therefore means the failure came with no code, not code zero.
        return when (val response = repository.getTelbeRaDetail(account, campaingId)) {
            is ApiSuccess<*> -> Result.Success(response.data as TelbeRaDetailsItem)
            is ApiError<*> -> Result.Error(errorCode = response.code)
            else -> Result.Error(errorCode = null)
        }
    }

    sealed interface Result {
        data class Success(
            val addTvOfferDetailsItem: TelbeRaDetailsItem,
        ) : Result

        data class Error(
            val errorCode: Int?,
        ) : Result
    }
}
