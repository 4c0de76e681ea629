package my.beeline.hub.showcase.models.special_offers

import i8.b_2
import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

/**
 * deliveryUrl defaults to null, so callers may omit it; other fields must be passed explicitly.
 */
data class OfferDto(
    @b_2("analyticsData") val analyticsData: AnalyticsData?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("url") val url: String?,
    @b_2("version") val version: String?,
    @b_2("description") val description: OfferDescriptionDto?,
    @b_2("deliveryUrl") val deliveryUrl: String? = null
)
