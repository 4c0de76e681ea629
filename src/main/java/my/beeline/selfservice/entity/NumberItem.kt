/*
 * Gson model of a number entry; its JSON key marketcode is all lowercase.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike NumberInfo, price is a String here and categoryId may be null.
 */
data class NumberItem(
    @field:SerializedName("ctn") val ctn: String,
    @field:SerializedName("displayCtn") val displayCtn: String,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("marketcode") val marketcode: String,
    @field:SerializedName("price") val price: String,
    @field:SerializedName("categoryId") val categoryId: String?
)
