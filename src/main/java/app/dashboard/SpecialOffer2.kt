/*
 * Models a dashboard special offer as a sealed interface with two variants, so a when without else
 * must cover SpecialOfferV1 and SpecialOfferV2. Both share a deeplink and nullable tracking ids.
 */
package app.dashboard

sealed interface SpecialOffer2 {
    /**
     * Non-null in both variants, so every offer has a target.
     */
    val deeplink: String
    val campaignId: String?
    val flowExecutionId: String?
    val activityId: String?
    val responseActivityId: String?
    val actionType: String?

    data class SpecialOfferV1(
        val iconUrl: String?,
        override val deeplink: String,
        override val campaignId: String?,
        override val flowExecutionId: String?,
        override val activityId: String?,
        override val responseActivityId: String?,
        override val actionType: String?,
    ) : SpecialOffer2

    /**
     * Unlike V1, iconUrl cannot be null, and the discount, type, title and price texts are added.
     */
    data class SpecialOfferV2(
        val iconUrl: String,
        val discount: String?,
        val type: String?,
        val title: String?,
        val price: String?,
        val discountPrice: String?,
        override val deeplink: String,
        override val campaignId: String?,
        override val flowExecutionId: String?,
        override val activityId: String?,
        override val responseActivityId: String?,
        override val actionType: String?,
    ) : SpecialOffer2
}
