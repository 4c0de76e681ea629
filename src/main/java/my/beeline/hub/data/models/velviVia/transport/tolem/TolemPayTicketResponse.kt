package my.beeline.hub.data.models.velviVia.transport.tolem

import androidx.annotation.Keep

import java.math.BigDecimal

import app.annotations2.b_2

/**
 * Holds the same ten fields as TolemPayResponse in a different order. It is not Parcelable, so it
 * cannot be put into a Bundle or Intent as it stands.
 */
@Keep
data class TolemPayTicketResponse(
    @field:b_2("cityCode") val cityCode: String,
    @field:b_2("cityName") val cityName: String,
    @field:b_2("createdAt") val createdAt: String,
    @field:b_2("id") val id: BigDecimal,
    @field:b_2("payBusRegNumber") val payBusRegNumber: String,
    @field:b_2("payRouteNumber") val payRouteNumber: String,
    @field:b_2("payTicketNumber") val payTicketNumber: String,
    @field:b_2("payerPhone") val payerPhone: String,
    @field:b_2("tariffValue") val tariffValue: BigDecimal,
    @field:b_2("txnId") val txnId: BigDecimal
)
