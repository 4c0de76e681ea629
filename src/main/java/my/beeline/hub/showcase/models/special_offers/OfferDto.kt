/*
 * Holds one special offer parsed by Gson: image and target links, a version, analytics data and a
 * nested description; deliveryUrl defaults to null only when built in Kotlin without it.
 */
package my.beeline.hub.showcase.models.special_offers

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

data class OfferDto(
    @SerializedName("analyticsData") val analyticsData: AnalyticsData?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("description") val description: OfferDescriptionDto?,
    @SerializedName("deliveryUrl") val deliveryUrl: String? = null
)
