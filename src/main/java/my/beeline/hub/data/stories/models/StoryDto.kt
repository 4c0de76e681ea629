/*
 * Holds one story as received, with every field nullable, so callers must handle a missing id,
 * image, URL, action list or tracking identifier.
 */
package my.beeline.hub.data.stories.models

import my.beeline.hub.coredata.models.TelcoAction

data class StoryDto(
    val id: String?,
    val analyticsData: AnalyticsDataDto?,
    val category: String?,
    val backgroundImageUrl: String?,
    val foregroundImageUrl: String?,
    val deliveryUrl: String?,
    val activateUrl: String?,
    val actions: List<TelcoAction>?,
    val storyPreviewImageUrl: String?,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
)
