package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each property maps to the JSON key named in its FieldAlias; price is an Int while displayPrice
 * is the preformatted String shown to users.
 */
data class PricePlanInfo(
    @field:FieldAlias("displayPrice") val displayPrice: String,
    @field:FieldAlias("middleDescription") val middleDescription: String,
    @field:FieldAlias("name") val name: String,
    @field:FieldAlias("price") val price: Int,
    @field:FieldAlias("shortDescription") val shortDescription: String,
    @field:FieldAlias("soc") val soc: String
)
