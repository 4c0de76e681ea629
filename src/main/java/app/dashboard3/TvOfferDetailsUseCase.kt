/*
 * Fetches details for a TV offer by id and index, returning the data on ApiSuccess or an Error
 * carrying the repository's code on ApiError.
 */
package app.dashboard3

import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem as TelbeRaDetails
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess

class TvOfferDetailsUseCase(
    private val offerRepository: SolsaRixRepository
) {
    suspend fun fetchDetails(offerId: String, offerIndex: Int): DetailsResult {
        return when (val response = offerRepository.getTelbeRaDetail(offerId, offerIndex)) {
            is ApiSuccess -> DetailsResult.Success(response.data)
            is ApiError -> DetailsResult.Error(response.code)
            else -> DetailsResult.Error(null)
        }
    }

    sealed interface DetailsResult {
        data class Success(val addTvOfferDetailsItem: TelbeRaDetails) : DetailsResult
        data class Error(val errorCode: Int?) : DetailsResult
    }
}
