/*
 * One story entry, with its ids, image, watched flag and optional delivery URL.
 */
package app.showcase.stories2

data class Story(
    val imageUrl: String,
    val itemName: String,
    val isWatched: Boolean,
    val storyId: String,
    val categoryId: String,
    val deliveryUrl: String?,
)
