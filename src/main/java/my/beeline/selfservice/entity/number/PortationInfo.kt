/*
 * Describes one named, priced item parsed by Gson, with a numeric price and a preformatted
 * displayPrice.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class PortationInfo(
        @SerializedName("displayPrice") val displayPrice: String,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Int
)
