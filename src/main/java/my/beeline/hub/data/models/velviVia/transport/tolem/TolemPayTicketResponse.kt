/*
 * Holds a ticket record parsed by Gson with the same ten keys as TolemPayResponse, without
 * Parcelable support. Gson matches JSON keys by name, so the different property order here has no
 * effect on parsing.
 */
package my.beeline.hub.data.models.velviVia.transport.tolem

import androidx.annotation.Keep

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

@Keep
data class TolemPayTicketResponse(
    @field:SerializedName("cityCode") val cityCode: String,
    @field:SerializedName("cityName") val cityName: String,
    @field:SerializedName("createdAt") val createdAt: String,
    @field:SerializedName("id") val id: BigDecimal,
    @field:SerializedName("payBusRegNumber") val payBusRegNumber: String,
    @field:SerializedName("payRouteNumber") val payRouteNumber: String,
    @field:SerializedName("payTicketNumber") val payTicketNumber: String,
    @field:SerializedName("payerPhone") val payerPhone: String,
    @field:SerializedName("tariffValue") val tariffValue: BigDecimal,
    @field:SerializedName("txnId") val txnId: BigDecimal
)
