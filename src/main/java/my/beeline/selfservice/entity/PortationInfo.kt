package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields bind to their wire keys through SerializedName, so renaming a property is safe but changing
 * an alias string breaks mapping.
 */
data class PortationInfo(
    @field:SerializedName("displayPrice") val displayPrice: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("price") val price: Int
)
