/*
 * One special offer: image, deeplink and version, with an optional discount and optional delivery,
 * campaign, flow, activity and action identifiers.
 */
package specialoffers.model

data class OfferItem(
    val imageUrl: String,
    val deeplink: String,
    val version: String,
    val description: OfferDiscount?,
    val deliveryUrl: String?,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
    val actionType: String?,
)
