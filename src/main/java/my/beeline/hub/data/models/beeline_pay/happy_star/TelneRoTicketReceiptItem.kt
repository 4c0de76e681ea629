/*
 * Describes one receipt row whose order, title and value may each be null.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class TelneRoTicketReceiptItem(
    val order: Int?,
    val title: String?,
    val value: String?
)
