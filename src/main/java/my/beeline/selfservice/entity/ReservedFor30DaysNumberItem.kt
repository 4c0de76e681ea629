/*
 * Maps one entry from JSON, where id is a Long and price is a String, unlike the Int price in
 * PricePlanInfo.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class ReservedFor30DaysNumberItem(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("displayCtn") val displayCtn: String,
    @field:SerializedName("ctn") val ctn: String,
    @field:SerializedName("marketcode") val marketcode: String,
    @field:SerializedName("price") val price: String,
    @field:SerializedName("reserveDate") val reserveDate: String
)
