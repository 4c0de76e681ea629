/*
 * Serves the special-offer screens through one API client. The preview and the sim-add request go
 * straight to the API. The two detail lookups map a successful response into the screen's item,
 * and the TV connection returns the API's own result. The class keeps no state between calls, so
 * the calls can come in any order.
 */
package my.beeline.hub.data.repository.core.weldetec.offers

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.mapToDomain
import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.FmcAddSimOfferDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.TelbeRaDetailsResponseToEntityMapper
import my.beeline.hub.network.weldetec.SolsaRixApi
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsItem
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem

class SolsaRixRepositoryImpl(
    private val solsaRixApi: SolsaRixApi,
    private val solsaRixDetailsMapper: FmcAddSimOfferDetailsResponseToEntityMapper,
    private val telbeRaDetailsMapper: TelbeRaDetailsResponseToEntityMapper,
) : SolsaRixRepository {

    override suspend fun offerPreview(account: String): SolsaRixResponse =
        solsaRixApi.specialOfferPreview(account)

    /**
     * Follows the same mapping path as the TV detail below, but with the sim-add offer's mapper.
     */
    override suspend fun getSolsaRixDetail(account: String, campaignId: Int): ApiResult<SolsaRixDetailsItem> =
        solsaRixApi.getSpecialOfferDetail(account, campaignId).mapToDomain { solsaRixDetailsMapper(it) }

    // The API call throws on a failed request; only a completed one becomes a success.
    override suspend fun simAdd(request: SolsaRixAddSimRequest): ApiResult<Unit> {
        solsaRixApi.simAdd(request)
        // Nothing of the response is kept; reaching this line means the call returned.
        return ApiSuccess(Unit)
    }

    // Only a successful response is mapped; errors keep their code and message.
    override suspend fun getTelbeRaDetail(account: String, campaignId: Int): ApiResult<TelbeRaDetailsItem> =
        solsaRixApi.getAddTvSpecialOfferDetail(account, campaignId).mapToDomain { telbeRaDetailsMapper(it) }

    /**
     * Passed through unchanged: the API already returns an ApiResult, so no mapping or wrapping is
     * needed.
     */
    override suspend fun connectTelbeRa(request: TelbeRaConnectRequest): ApiResult<Unit> =
        solsaRixApi.connectTelbeRa(request)
}
