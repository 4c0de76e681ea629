/*
 * Ticket receipt with optional bet and transaction ids, a required status and optional items.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class TelneRoTicketReceipt(
    val betId: Long?,
    val txnId: Long?,
    val status: String,
    val items: List<TelneRoTicketReceiptItem>?,
)
