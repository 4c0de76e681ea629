/*
 * Gson model of one number entry, where price arrives as a string and categoryId is the only field
 * that may be null.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class NumberItem(
    @SerializedName("ctn") val ctn: String,
    @SerializedName("displayCtn") val displayCtn: String,
    @SerializedName("id") val id: Int,
    @SerializedName("marketcode") val marketcode: String,
    @SerializedName("price") val price: String,
    @SerializedName("categoryId") val categoryId: String?
)
