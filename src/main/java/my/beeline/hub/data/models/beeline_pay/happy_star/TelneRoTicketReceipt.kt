/*
 * Only status is declared non-null; the ids and the list of item rows may be null.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class TelneRoTicketReceipt(
    val betId: Long?,
    val txnId: Long?,
    val status: String,
    val items: List<TelneRoTicketReceiptItem>?
)
