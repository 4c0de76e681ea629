package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only ticketSeries and ticketNumber are non-null. A response object cannot be built without both.
 */
data class PayOnayTransportResponse(
    @FieldAlias("txnId")
    val txnId: Long?,

    @FieldAlias("sid")
    val sid: String?,

    @FieldAlias("ticket")
    val ticket: String?,

    @FieldAlias("createdAt")
    val createdAt: String?,

    @FieldAlias("route")
    val route: String?,

    @FieldAlias("amount")
    val amount: Double?,

    @FieldAlias("terminal")
    val terminal: String?,

    @FieldAlias("conductor")
    val conductor: String?,

    @FieldAlias("owner")
    val owner: String?,

    @FieldAlias("description")
    val description: String?,

    @FieldAlias("ticketSeries")
    val ticketSeries: String,

    @FieldAlias("ticketNumber")
    val ticketNumber: String
)
