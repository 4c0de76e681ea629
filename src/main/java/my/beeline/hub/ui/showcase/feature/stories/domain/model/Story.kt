/*
 * One category preview with its IDs, watched flag and optional delivery URL.
 */
package my.beeline.hub.ui.showcase.feature.stories.domain.model

data class Story(
    val imageUrl: String,
    val itemName: String,
    val isWatched: Boolean,
    val storyId: String,
    val categoryId: String,
    val deliveryUrl: String? = null,
)
