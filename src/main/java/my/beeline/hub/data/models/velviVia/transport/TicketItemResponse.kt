package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The key is spelled "chanel" as the alias gives it, and every field is nullable so partial ticket
 * payloads still map.
 */
data class TicketItemResponse(
    @FieldAlias("amount") val amount: Double?,
    @FieldAlias("chanel") val chanel: String?,
    @FieldAlias("city") val city: String?,
    @FieldAlias("time") val time: String?,
    @FieldAlias("transportNum") val transportNum: String?,
    @FieldAlias("txnId") val txnId: String?,

    @FieldAlias("bin") val bin: String?,
    @FieldAlias("company") val company: String?,
    @FieldAlias("dt") val dt: String?,
    @FieldAlias("payment") val payment: String?,
    @FieldAlias("qr") val qr: String?,
    @FieldAlias("qrUrl") val qrUrl: String?,
    @FieldAlias("ticket") val ticket: String?,
    @FieldAlias("transport") val transport: String?
)
