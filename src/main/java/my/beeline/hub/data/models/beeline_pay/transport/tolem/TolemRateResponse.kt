/*
 * Gson reads a fare rate reply into this model: a result code, an optional note, the fare and two
 * zones.
 */
package my.beeline.hub.data.models.beeline_pay.transport.tolem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TolemRateResponse(
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("resultNote")
    val resultNote: String?,
    @SerializedName("value")
    val sum: BigDecimal,
    @SerializedName("zoneFrom")
    val zoneFrom: TolemZone,
    @SerializedName("zoneTo")
    val zoneTo: TolemZone
)
