package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Fields bind to their wire keys through FieldAlias, so renaming a property is safe but changing
 * an alias string breaks mapping.
 */
data class PortationInfo(
    @field:FieldAlias("displayPrice") val displayPrice: String,
    @field:FieldAlias("name") val name: String,
    @field:FieldAlias("price") val price: Int
)
