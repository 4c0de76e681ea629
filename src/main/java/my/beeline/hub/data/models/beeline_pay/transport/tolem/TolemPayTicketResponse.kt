/*
 * Gson reads a paid transport ticket into this model, filling each property from the JSON key in
 * its SerializedName, so a Kotlin property can be renamed safely but a key string cannot.
 */
package my.beeline.hub.data.models.beeline_pay.transport.tolem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming the class that Gson fills reflectively; id,
 * txnId and tariffValue use BigDecimal for exact numbers.
 */
@Keep
data class TolemPayTicketResponse(
    @SerializedName("cityCode")
    val cityCode: String,
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("id")
    val id: BigDecimal,
    @SerializedName("payBusRegNumber")
    val payBusRegNumber: String,
    @SerializedName("payRouteNumber")
    val payRouteNumber: String,
    @SerializedName("payTicketNumber")
    val payTicketNumber: String,
    @SerializedName("payerPhone")
    val payerPhone: String,
    @SerializedName("tariffValue")
    val tariffValue: BigDecimal,
    @SerializedName("txnId")
    val txnId: BigDecimal
)
