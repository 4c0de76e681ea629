/*
 * Gson model of an eSIM offer pairing a numeric price with its display text.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class EsimInfo(
    @SerializedName("displayPrice") val displayPrice: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Int
)
