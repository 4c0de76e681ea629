/*
 * Describes one story screen: image URLs, title and text, analytics data, the telco actions it
 * offers, and optional sales-channel, activation, delivery and campaign identifiers.
 */
package story.model

import my.beeline.hub.coredata.models.TelcoAction

/**
 * Since actions is a var in the primary constructor, reassigning it changes equals and hashCode of
 * an instance already stored in a set or map.
 */
data class Story(
    val id: String,
    val backgroundUrl: String?,
    val foregroundUrl: String?,
    val analyticsData: StoryAnalyticsData,
    val title: String = "",
    val text: String = "",
    val blsSalesChannelId: String? = null,
    val deferredConnectionAllowed: Boolean? = null,
    var actions: List<TelcoAction> = emptyList(),
    val activateUrl: String? = null,
    val deliveryUrl: String? = null,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?
)
