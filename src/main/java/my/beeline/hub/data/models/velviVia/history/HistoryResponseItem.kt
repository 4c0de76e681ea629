package my.beeline.hub.data.models.velviVia.history

import app.annotations2.b_2

data class HistoryResponseItem (
    @b_2("id") val id: Long?,
    @b_2("txnId") val txnId: String?,
    @b_2("mfsServiceId") val serviceId: Long?,
    @b_2("description") val description: String?,
    @b_2("sender") val sender: String?,
    @b_2("recipient") val recipient: String?,
    @b_2("comment") val comment: String?,
    @b_2("amount") val amount: Double?,
    @b_2("approvedAt") val approvedAt: Long,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("isQr") val isQr: Boolean? = false,
    @b_2("hasTransportTicket") val hasTransportTicket: Boolean? = false,
    @b_2("channel") val channel: String? = "",
    @b_2("paymentWay") val paymentWay: String? = ""
)
