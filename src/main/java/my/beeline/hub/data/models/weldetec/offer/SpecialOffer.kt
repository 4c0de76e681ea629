package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * One fixed-line special offer of the offers preview; the preview use case maps it to a V1 or V2
 * dashboard offer.
 */
@Serializable
data class SpecialOffer(
    val campaignId: String?,
    val offerCode: String,
    val imageUrl: String,
    val description: Description?,
    val version: String,
    val offerCategoryName: String,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?
) {
    /**
     * Only version "1" is a V1 offer; every other version is shown as V2.
     */
    fun isOfferV1(): Boolean = version == "1"

    /**
     * The V2 card's text; the use case turns missing strings into empty ones.
     */
    @Serializable
    data class Description(
        val name: String?,
        val rules: String?,
        val price: Int,
        val currency: String?,
        val discount: String?,
        val emoji: String?,
        val socks: List<String>?
    )
}
