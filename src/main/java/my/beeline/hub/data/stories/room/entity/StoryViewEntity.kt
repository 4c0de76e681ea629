/*
 * Tracks two flags per story id: viewed, and sent to backend.
 */
package my.beeline.hub.data.stories.room.entity

data class StoryViewEntity(
    val storyId: String,
    val isViewed: Boolean,
    val sentToBackend: Boolean

)
