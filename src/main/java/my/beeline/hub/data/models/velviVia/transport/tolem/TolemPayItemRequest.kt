/*
 * Request body carrying an amount, city code, scanned QR code and optional fare zones, serialized
 * by Gson under the listed JSON keys.
 */
package my.beeline.hub.data.models.velviVia.transport.tolem

import androidx.annotation.Keep

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

@Keep
data class TolemPayItemRequest(
    @field:SerializedName("amount") val amount: BigDecimal,
    @field:SerializedName("cityCode") val cityCode: String,
    @field:SerializedName("qrCode") val qrCode: String,
    @field:SerializedName("fromZone") val fromZone: TolemZone?,
    @field:SerializedName("toZone") val toZone: TolemZone?
)
