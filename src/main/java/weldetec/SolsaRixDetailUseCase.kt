package weldetec

import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsItem
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess

class SolsaRixDetailUseCase(private val solsaRixRepository: SolsaRixRepository) {
    suspend fun loadSolsaRixDetail(offerId: String, offerType: Int): SolsaRixDetailResult {
        // ApiError keeps the server code; any other ApiResult case becomes an Error with no code,
        // so a null errorCode means there was no HTTP status to report.
        return when (val response = solsaRixRepository.getSolsaRixDetail(offerId, offerType)) {
            is ApiSuccess -> SolsaRixDetailResult.Success(response.data)
            is ApiError -> SolsaRixDetailResult.Error(response.code)
            else -> SolsaRixDetailResult.Error()
        }
    }

    /**
     * Callers branch on Success or Error only, so no ApiResult type leaks past this use case.
     */
    sealed interface SolsaRixDetailResult {
        data class Success(val status: SolsaRixDetailsItem) : SolsaRixDetailResult
        data class Error(val errorCode: Int? = null) : SolsaRixDetailResult
    }
}
