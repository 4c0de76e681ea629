/*
 * Gson model of a number entry that keeps reserveDate as a raw string and uses a Long id, unlike
 * NumberItem's Int.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class ReservedFor30DaysNumberItem(
    @SerializedName("id") val id: Long,
    @SerializedName("displayCtn") val displayCtn: String,
    @SerializedName("ctn") val ctn: String,
    @SerializedName("marketcode") val marketcode: String,
    @SerializedName("price") val price: String,
    @SerializedName("reserveDate") val reserveDate: String
)
