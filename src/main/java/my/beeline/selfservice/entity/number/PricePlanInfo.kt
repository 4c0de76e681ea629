/*
 * Describes a price plan parsed from JSON: name, short and middle descriptions, soc code and
 * price.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

/**
 * Like the other entities here, it keeps price as an Int and displayPrice as separate ready-made
 * text.
 */
data class PricePlanInfo(
        @SerializedName("displayPrice") val displayPrice: String,
        @SerializedName("middleDescription") val middleDescription: String,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Int,
        @SerializedName("shortDescription") val shortDescription: String,
        @SerializedName("soc") val soc: String
)
