/*
 * Gson-mapped ticket record; every property is nullable, so an absent key stays null.
 */
package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName

/**
 * Both the property and its JSON key are spelled chanel, so a reply that uses another spelling
 * leaves it null. Amount is a Double here, unlike the String amount in TicketItemModel.
 */
data class TicketItemResponse(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("chanel") val chanel: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("transportNum") val transportNum: String?,
    @SerializedName("txnId") val txnId: String?,

    @SerializedName("bin") val bin: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("dt") val dt: String?,
    @SerializedName("payment") val payment: String?,
    @SerializedName("qr") val qr: String?,
    @SerializedName("qrUrl") val qrUrl: String?,
    @SerializedName("ticket") val ticket: String?,
    @SerializedName("transport") val transport: String?
)
