/*
 * Suspending contract for paying for an Innoforce item and fetching the ticket by transaction id,
 * either parsed or as a raw PDF body.
 */
package my.beeline.hub.data.repository.beeline_pay.innoforce

import app.money.ApiResult

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse

import okhttp3.ResponseBody

interface InnoforceRepository {

    suspend fun payInnoforce(request: InnoforcePayItemRequest): ApiResult<InnoforcePayResponse>

    /**
     * The ticket type is nullable, so a success can still carry no ticket.
     */
    suspend fun getTicketInnoforce(txnId: Long): ApiResult<InnoforceTicketResponse?>

    suspend fun getTicketInnoforcePdf(txnId: Long): ApiResult<ResponseBody>
}
