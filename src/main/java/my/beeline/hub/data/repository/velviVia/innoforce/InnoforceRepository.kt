package my.beeline.hub.data.repository.velviVia.innoforce

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse
import app.money.ApiResult
import okhttp3.ResponseBody

/**
 * Calls for Innoforce ticket lookup, ticket PDF and payment. Each returns an ApiResult and is
 * suspending.
 */
interface InnoforceRepository {
    suspend fun getTicketInnoforce(txnId: Long): ApiResult<InnoforceTicketResponse>
    /**
     * The PDF variant takes the same transaction id as getTicketInnoforce but returns the ResponseBody
     * body.
     */
    suspend fun getTicketInnoforcePdf(txnId: Long): ApiResult<ResponseBody>

    suspend fun payInnoforce(request: InnoforcePayItemRequest): ApiResult<InnoforcePayResponse>
}
