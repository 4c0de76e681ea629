package my.beeline.hub.data.models.velviVia.transport.tolem

import androidx.annotation.Keep

import java.math.BigDecimal

import app.annotations2.b_2

/**
 * Request body for paying a transport fare. Both zones are nullable, so a fare can be sent without
 * fromZone or toZone.
 */
@Keep
data class TolemPayItemRequest(
    @field:b_2("amount") val amount: BigDecimal,
    @field:b_2("cityCode") val cityCode: String,
    @field:b_2("qrCode") val qrCode: String,
    @field:b_2("fromZone") val fromZone: TolemZone?,
    @field:b_2("toZone") val toZone: TolemZone?
)
