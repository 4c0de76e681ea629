/*
 * Gson model for one transport ticket record. Every property is nullable, so any key missing from
 * the JSON leaves that property null instead of failing the parse.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import com.google.gson.annotations.SerializedName

data class TicketItemResponse(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("chanel")
    val chanel: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("transportNum")
    val transportNum: String?,
    @SerializedName("txnId")
    val txnId: String?,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("dt")
    val dt: String?,
    @SerializedName("payment")
    val payment: String?,
    @SerializedName("qr")
    val qr: String?,
    @SerializedName("qrUrl")
    val qrUrl: String?,
    @SerializedName("ticket")
    val ticket: String?,
    @SerializedName("transport")
    val transport: String?
)
