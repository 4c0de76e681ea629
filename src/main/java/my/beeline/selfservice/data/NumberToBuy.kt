/*
 * Holds one number chosen for purchase with its price plan, category, price, hash and process id,
 * mapped to JSON keys through Gson annotations.
 */
package my.beeline.selfservice.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The Kotlin property price is read and written under the JSON key pricePlanPrice.
 */
@Keep
data class NumberToBuy(
    @SerializedName("id") val id: Int,
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("priceplanId") val priceplanId: String? = null,
    @SerializedName("pricePlanPrice") var price: Int? = null,
    @SerializedName("numberCategoryId") var numberCategoryId: String? = null,
    @SerializedName("hash") var hash: String? = null,
    @SerializedName("totalPaymentAmount") val totalPaymentAmount: Int? = null,
    @SerializedName("isPricePlanChecked") val isPricePlanChecked: Boolean = true,
    @SerializedName("processId") val processId: String? = null
)
