/*
 * Gson mapping of one history response item to its JSON keys. mfsServiceId maps to serviceId, and
 * every field except approvedAt is nullable.
 */
package my.beeline.hub.data.models.velviVia.history

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults, such as isQr = false, apply only when this constructor runs. Gson may
 * create the object without calling it, which leaves missing keys null.
 */
data class HistoryResponseItem (
    @SerializedName("id") val id: Long?,
    @SerializedName("txnId") val txnId: String?,
    @SerializedName("mfsServiceId") val serviceId: Long?,
    @SerializedName("description") val description: String?,
    @SerializedName("sender") val sender: String?,
    @SerializedName("recipient") val recipient: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("approvedAt") val approvedAt: Long,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isQr") val isQr: Boolean? = false,
    @SerializedName("hasTransportTicket") val hasTransportTicket: Boolean? = false,
    @SerializedName("channel") val channel: String? = "",
    @SerializedName("paymentWay") val paymentWay: String? = ""
)
