/*
 * Builds one preview Story per category, using the watched records to choose which story to
 * preview and whether the category counts as watched. Categories lacking an image URL, name,
 * category ID or story ID are dropped, and unwatched categories are placed before watched ones.
 */
package my.beeline.hub.ui.showcase.feature.stories.domain.model

import my.beeline.hub.data.stories.models.ShowcaseFullStoriesInfo
import my.beeline.hub.utils.takeIfNotEmpty

object StoriesMapper {

    fun map(data: ShowcaseFullStoriesInfo): Stories {
        val imageList = mutableListOf<Story>()
        val categories = data.storiesResponse.categories

        categories?.forEach { storyDto ->
            var isShowed = true
            var num = -1
            storyDto?.stories?.forEachIndexed { i, item ->
                val isViewed = data.watchedStoriesList.lastOrNull { it.storyId == item.id }?.isViewed ?: false
                if (!isViewed) {
                    // Only the first unviewed index is kept. For viewed flags [true, false,
                    // false], num becomes 1 and isShowed becomes false.
                    if (num == -1) num = i
                    isShowed = false
                }
            }
            // Preview the first unviewed story, or the first one when all are viewed
            if (num == -1) num = 0

            // If a category has an empty or null story list, the lookup yields null and the
            // category is skipped.
            val story = storyDto?.stories?.getOrNull(num)
            // Falls back to the background image when the preview URL is null or rejected by
            // takeIfNotEmpty.
            val storyUrl = story?.storyPreviewImageUrl?.takeIfNotEmpty() ?: story?.backgroundImageUrl
            val name = storyDto?.name
            val categoryId = storyDto?.id
            val storyId = storyDto?.stories?.getOrNull(num)?.id
            val deliveryUrl = storyDto?.stories?.getOrNull(num)?.deliveryUrl?.takeIfNotEmpty()

            if (storyUrl != null && name != null && storyId != null && categoryId != null) {
                imageList.add(
                    Story(
                        imageUrl = storyUrl,
                        itemName = name,
                        isWatched = isShowed,
                        storyId = storyId,
                        categoryId = categoryId,
                        deliveryUrl = deliveryUrl,
                    )
                )
            }
        }

        // Not watched stories go first
        val (notWatched, watched) = imageList.partition { !it.isWatched }
        // partition keeps the original category order within each group.
        return Stories(items = notWatched + watched)
    }
}
