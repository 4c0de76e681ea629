/*
 * Describes a finished transit payment as Gson reads it from a JSON response. It is Parcelable, so
 * it can be passed between Android components in a Bundle or Intent, and @Parcelize generates the
 * parcel code from the constructor properties.
 */
package my.beeline.hub.data.models.beeline_pay.transport.tolem

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * id and txnId use BigDecimal rather than Long, so large or fractional numbers parse without loss,
 * and createdAt stays unparsed text.
 */
@Keep
@Parcelize
data class TolemPayResponse(
    @SerializedName("id") val id: BigDecimal,
    @SerializedName("cityCode") val cityCode: String,
    @SerializedName("cityName") val cityName: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("payBusRegNumber") val payBusRegNumber: String,
    @SerializedName("payRouteNumber") val payRouteNumber: String,
    @SerializedName("payTicketNumber") val payTicketNumber: String,
    @SerializedName("payerPhone") val payerPhone: String,
    @SerializedName("tariffValue") val tariffValue: BigDecimal,
    @SerializedName("txnId") val txnId: BigDecimal
):Parcelable
