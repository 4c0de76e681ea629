/*
 * Gson model of a ticket reply with the same fields as InnoforcePayResponse plus wfTxnId, but not
 * Parcelable and without defaults.
 */
package my.beeline.hub.data.models.velviVia.transport.innoforce

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every constructor argument must be given in Kotlin, even the nullable ones; the three Long ids
 * are non-null, unlike the String and BigDecimal fields.
 */
data class InnoforceTicketResponse(
    @SerializedName("busNumber")
    val busNumber: String?,
    @SerializedName("busRegNumber")
    val busRegNumber: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("merchant")
    val merchant: String?,
    @SerializedName("price")
    val price: BigDecimal?,
    @SerializedName("ticketDate")
    val ticketDate: String?,
    @SerializedName("ticketNumber")
    val ticketNumber: String?,
    @SerializedName("txnId")
    val txnId: Long,
    @SerializedName("wfTxnId")
    val wfTxnId: Long
)
