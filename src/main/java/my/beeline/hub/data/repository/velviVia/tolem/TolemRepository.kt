/*
 * Declares the Tolem transport operations: fare lookup between two zones, payment, and ticket
 * retrieval either as a parsed response or as a raw PDF body. Transaction ids here are BigDecimal.
 */
package my.beeline.hub.data.repository.velviVia.tolem

import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayTicketResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone
import app.money.ApiResult
import java.math.BigDecimal
import okhttp3.ResponseBody

interface TolemRepository {
    suspend fun getTolemRate(
        fromZone: TolemZone,
        toZone: TolemZone
    ): ApiResult<TolemRateResponse>

    suspend fun payTolem(tolemPayItemRequest: TolemPayItemRequest): ApiResult<TolemPayResponse>
    suspend fun getTolemTicket(txnID: BigDecimal): ApiResult<TolemPayTicketResponse>
    /**
     * Takes the same transaction id as getTolemTicket but returns the raw ResponseBody.
     */
    suspend fun getTolemTicketPdf(txnID: BigDecimal): ApiResult<ResponseBody>
}
