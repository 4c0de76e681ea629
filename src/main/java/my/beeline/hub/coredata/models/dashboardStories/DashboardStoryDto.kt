/*
 * Plain data holder for one dashboard story, grouping an offer id, BLS channel and ranking values,
 * texts, images, actions and campaign identifiers; every field is nullable, so any absent value
 * reads as null.
 */
package my.beeline.hub.coredata.models.dashboardStories

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.TelcoAction

data class DashboardStoryDto(
    val id: String?,
    val offerId: String?,
    val state: String?,
    val catalog: String?,
    var product: BlsOffer?,
    val blsChannelId: String?,
    val blsSalesChannelId: String?,
    val blsScore: Int?,
    val blsPosition: Int?,
    val category: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val backgroundImageUrl: String?,
    val foregroundImageUrl: String?,
    val actions: List<TelcoAction>?,
    val deferredConnectionAllowed: Boolean?,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
)
