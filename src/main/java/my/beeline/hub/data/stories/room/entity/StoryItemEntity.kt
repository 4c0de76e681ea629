/*
 * Holds one story item's text, background and foreground image URLs and category id, plus four
 * nullable identifiers.
 */
package my.beeline.hub.data.stories.room.entity

data class StoryItemEntity(
    val id: String,
    val title: String,
    val content: String,
    val backgroundImageUrl: String,
    val foregroundImageUrl: String,
    val categoryId: String,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?
)
