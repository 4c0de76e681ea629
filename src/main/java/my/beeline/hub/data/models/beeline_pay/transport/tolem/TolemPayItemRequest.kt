/*
 * Carries the body of a transit fare payment request, which Gson writes under the keys shown.
 */
package my.beeline.hub.data.models.beeline_pay.transport.tolem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TolemPayItemRequest(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("cityCode") val cityCode: String,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("fromZone") val fromZone: TolemZone?,
    @SerializedName("toZone") val toZone: TolemZone?
)
