/*
 * Holds one transport ticket record as Gson reads it from a JSON response, with each property
 * bound to the JSON key named in its @SerializedName.
 */
package my.beeline.hub.data.models.beeline_pay.transport.innoforce

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only id, txnId and wfTxnId are non-null; every other field may be null, and price is BigDecimal
 * so amounts keep exact decimals.
 */
data class InnoforceTicketResponse(
    @SerializedName("busNumber") val busNumber: String?,
    @SerializedName("busRegNumber") val busRegNumber: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("merchant") val merchant: String?,
    @SerializedName("price") val price: BigDecimal?,
    @SerializedName("ticketDate") val ticketDate: String?,
    @SerializedName("ticketNumber") val ticketNumber: String?,
    @SerializedName("txnId") val txnId: Long,
    @SerializedName("wfTxnId") val wfTxnId: Long
)
