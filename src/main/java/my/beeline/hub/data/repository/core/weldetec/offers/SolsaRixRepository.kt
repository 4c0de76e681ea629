package my.beeline.hub.data.repository.core.weldetec.offers

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsItem
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem

/**
 * The fixed-line account's special offers: the dashboard's preview, and the TV offer's details
 * and connection.
 */
interface SolsaRixRepository {

    /**
     * Throws on a failed request, as the preview call of the API does.
     */
    suspend fun offerPreview(account: String): SolsaRixResponse

    suspend fun getSolsaRixDetail(account: String, campaignId: Int): ApiResult<SolsaRixDetailsItem>

    /**
     * Throws on a failed request, as the API's sim-add call does.
     */
    suspend fun simAdd(request: SolsaRixAddSimRequest): ApiResult<Unit>

    suspend fun getTelbeRaDetail(account: String, campaignId: Int): ApiResult<TelbeRaDetailsItem>

    suspend fun connectTelbeRa(request: TelbeRaConnectRequest): ApiResult<Unit>
}
