package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName; price is an Int while displayPrice
 * is the preformatted String shown to users.
 */
data class PricePlanInfo(
    @field:SerializedName("displayPrice") val displayPrice: String,
    @field:SerializedName("middleDescription") val middleDescription: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("price") val price: Int,
    @field:SerializedName("shortDescription") val shortDescription: String,
    @field:SerializedName("soc") val soc: String
)
