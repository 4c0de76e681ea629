/*
 * Holds one portation row with plan pricing fields, written to JSON through Gson and passed
 * between Android components as a Parcelable.
 */
package my.beeline.selfservice.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PortationData(
    @SerializedName("id") val id: Int,
    @SerializedName("phoneNumber") var phoneNumber: String,
    @SerializedName("priceplanId") var priceplanId: String? = null,
    @SerializedName("pricePlanName") var pricePlanName: String? = null,
    @SerializedName("discountText") var discountText: String? = null,
    @SerializedName("pricePlanAmount") var pricePlanAmount: String? = null,
    @SerializedName("amountWithDiscount") var amountWithDiscount: String? = null,
    @SerializedName("totalPaymentAmount") var totalPaymentAmount: Int? = null,
    @SerializedName("isPricePlanChecked") var isPricePlanChecked: Boolean = true,
) : Parcelable
