package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Price comes both as an Int for arithmetic and as displayPrice text for showing; the two are
 * separate fields, and nothing here keeps them in step.
 */
data class NumberInfo(
    @field:FieldAlias("categoryId") val categoryId: Int,
    @field:FieldAlias("categoryName") val categoryName: String,
    @field:FieldAlias("displayNumber") val displayNumber: String,
    @field:FieldAlias("displayPrice") val displayPrice: String,
    @field:FieldAlias("id") val id: Int,
    @field:FieldAlias("marketCode") val marketCode: String,
    @field:FieldAlias("number") val number: String,
    @field:FieldAlias("price") val price: Int
)
