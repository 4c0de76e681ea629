/*
 * Gson model whose price arrives as an Int, alongside a separate displayPrice string.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class EsimInfo(
    @SerializedName("displayPrice") val displayPrice: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Int,
)
