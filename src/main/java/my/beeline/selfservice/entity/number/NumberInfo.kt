/*
 * Holds one number entry that Gson reads from JSON, with each property bound to the key named in
 * its SerializedName annotation.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

/**
 * The price comes twice, as an Int price and a ready-made displayPrice string; nothing here
 * derives one from the other.
 */
data class NumberInfo(
        @SerializedName("categoryId") val categoryId: Int,
        @SerializedName("categoryName") val categoryName: String,
        @SerializedName("displayNumber") val displayNumber: String,
        @SerializedName("displayPrice") val displayPrice: String,
        @SerializedName("id") val id: Int,
        @SerializedName("marketCode") val marketCode: String,
        @SerializedName("number") val number: String,
        @SerializedName("price") val price: Int
)
