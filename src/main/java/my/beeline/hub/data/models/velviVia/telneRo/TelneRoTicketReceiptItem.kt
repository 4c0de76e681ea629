/*
 * One receipt line with a nullable order number, title and value.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class TelneRoTicketReceiptItem(
    val order: Int?,
    val title: String?,
    val value: String?,
)
