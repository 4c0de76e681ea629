/*
 * Gson model of one listed number: its category, the raw and display forms of the number, market
 * code and price.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Price comes both as an Int and as the ready-made displayPrice string.
 */
data class NumberInfo(
    @field:SerializedName("categoryId") val categoryId: Int,
    @field:SerializedName("categoryName") val categoryName: String,
    @field:SerializedName("displayNumber") val displayNumber: String,
    @field:SerializedName("displayPrice") val displayPrice: String,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("marketCode") val marketCode: String,
    @field:SerializedName("number") val number: String,
    @field:SerializedName("price") val price: Int
)
