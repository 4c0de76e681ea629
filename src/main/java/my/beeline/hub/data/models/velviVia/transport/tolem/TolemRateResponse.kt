/*
 * Gson response for a rate result; the JSON key value lands in sum, and both zones are read as
 * TolemZone values.
 */
package my.beeline.hub.data.models.velviVia.transport.tolem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TolemRateResponse(
    @field:SerializedName("resultCode") val resultCode: Int,
    @field:SerializedName("resultNote") val resultNote: String?,
    @field:SerializedName("value") val sum: BigDecimal,
    @field:SerializedName("zoneFrom") val zoneFrom: TolemZone,
    @field:SerializedName("zoneTo") val zoneTo: TolemZone,
)
