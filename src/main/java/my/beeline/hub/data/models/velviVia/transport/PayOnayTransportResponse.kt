/*
 * Gson-mapped reply to a transport payment, carrying the numeric txnId, ticket data, route,
 * amount, terminal, conductor, owner and description.
 */
package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName

/**
 * Only ticketSeries and ticketNumber are declared as non-null String; every other property is
 * nullable.
 */
data class PayOnayTransportResponse(
    @SerializedName("txnId")
    val txnId: Long?,

    @SerializedName("sid")
    val sid: String?,

    @SerializedName("ticket")
    val ticket: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("route")
    val route: String?,

    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("terminal")
    val terminal: String?,

    @SerializedName("conductor")
    val conductor: String?,

    @SerializedName("owner")
    val owner: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("ticketSeries")
    val ticketSeries: String,

    @SerializedName("ticketNumber")
    val ticketNumber: String
)
