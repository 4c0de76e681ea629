/*
 * Gson model of a category with a numeric id and price, plus a separate displayPrice string.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class NumberCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Int,
    @SerializedName("displayPrice") val displayPrice: String,
)
