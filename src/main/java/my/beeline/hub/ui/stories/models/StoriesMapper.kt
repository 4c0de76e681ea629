/*
 * Converts story categories from three sources into the StoryCategory UI model: dashboard DTOs,
 * story-service DTOs, and a stored category with its items. The two list mappers follow the same
 * steps. They drop null or story-less categories, work out each category's viewed state and resume
 * position from the stored view records, and map each story with its normalized actions. They then
 * order categories that still have unviewed stories ahead of fully viewed ones. The
 * stored-category mapper builds a single category wrapped in CategoriesData and does not consult
 * view records.
 */
package my.beeline.hub.ui.stories.models

import android.graphics.Color
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.coredata.models.dashboardStories.DashboardStoryCategoryDto
import my.beeline.hub.data.stories.models.StoryCategoryDto
import my.beeline.hub.data.stories.room.entity.StoryCategoryWithItems
import my.beeline.hub.data.stories.room.entity.StoryViewEntity
import my.beeline.hub.utils.parseColorOrNull
import my.beeline.hub.utils.takeIfNotEmpty

object StoriesMapper {

    // Actions without a style get "default" for the first one and "link" for the rest; "default" is shown as "white".
    fun normalizeActions(actions: List<TelcoAction?>) =
        actions.mapIndexed { index, action ->
            if (action?.buttonStyle == null) {
                // Writes the chosen style back into the caller's action object, so the input list
                // is changed as well. A null entry is skipped here and yields a TelcoAction with
                // every field null.
                action?.buttonStyle = if (index == 0) "default" else "link"
            }
            TelcoAction(
                value = action?.value,
                name = action?.name,
                url = action?.url,
                buttonStyle = if (action?.buttonStyle == "default") "white" else action?.buttonStyle,
                buttonPosition = action?.buttonPosition
            )
        }

    /**
     * Returns one StoryCategory for each non-null response entry that has stories, with categories
     * that still hold an unviewed story placed first.
     */
    fun mapDashboardToStoryCategories(
        response: List<DashboardStoryCategoryDto?>,
        watchedStories: List<StoryViewEntity>
    ): List<StoryCategory> {
        val result = mutableListOf<StoryCategory>()
        response.forEach categories@{ categoryDto ->
            val stories = categoryDto?.stories
            // Null categories and categories without stories are left out of the result entirely.
            if (categoryDto == null || stories.isNullOrEmpty()) return@categories
            var allStoriesViewed = true
            var firstNotSeenStoryIndex = -1
            stories.forEachIndexed { index, dto ->
                val isViewed = watchedStories.findLast { it.storyId == dto.id }?.isViewed ?: false
                if (!isViewed) {
                    // Only the first unviewed index is kept. Example: with stories A, B and C
                    // where only A is viewed, the index becomes 1 and allStoriesViewed becomes
                    // false.
                    if (firstNotSeenStoryIndex == -1) {
                        firstNotSeenStoryIndex = index
                    }
                    allStoriesViewed = false
                }
            }
            // When every story is viewed no index was found, so viewing restarts at the first
            // story.
            if (firstNotSeenStoryIndex == -1) firstNotSeenStoryIndex = 0
            // textColor keeps the raw nameColor string, while backgroundColor parses that same
            // string and uses a fixed color when it is null or cannot be parsed.
            val category = StoryCategory(
                storyCategoryId = categoryDto.id ?: "",
                type = categoryDto.type ?: "",
                storyTitle = categoryDto.name ?: "",
                storyScreens = categoryDto.stories?.map {
                    // Missing numeric analytics fields default to zero, and the offer id falls
                    // back to the story id, then to an empty string.
                    Story(
                        id = it.id ?: "",
                        backgroundUrl = it.backgroundImageUrl,
                        foregroundUrl = it.foregroundImageUrl,
                        analyticsData = StoryAnalyticsData(
                            offerId = it.offerId ?: it.id ?: "",
                            blsPosition = it.blsPosition ?: 0,
                            price = it.product?.price?.value?.amount ?: 0.0,
                            blsScore = it.blsScore ?: 0,
                            productTypeGroup = it.product?.productTypeGroup,
                            catalog = it.catalog,
                            blsChannelId = it.blsChannelId,
                        ),
                        title = it.shortDescription ?: "",
                        text = it.longDescription ?: "",
                        blsSalesChannelId = it.blsSalesChannelId,
                        deferredConnectionAllowed = it.deferredConnectionAllowed
                    ).apply {
                        // Actions are set after construction, and a missing action list becomes an
                        // empty list rather than null.
                        actions = it.actions?.let { normalizeActions(it) } ?: emptyList()
                    }
                } ?: emptyList(),
                textColor = categoryDto.nameColor,
                backgroundColor = categoryDto.nameColor?.parseColorOrNull() ?: Color.parseColor("#F1D90A"),
                isVisited = allStoriesViewed,
                currentStoryIndex = firstNotSeenStoryIndex,
            )
            result.add(category)

        }
        // sortedBy is stable and false sorts before true, so categories with an unviewed story
        // come first and each group keeps the response order.
        return result.sortedBy { it.isVisited }
    }

    /**
     * Runs the same steps as mapDashboardToStoryCategories for story-service DTOs; only the
     * analytics fields and the activate and delivery URLs are taken differently.
     */
    fun mapToStoryCategories(
        response: List<StoryCategoryDto?>,
        watchedStories: List<StoryViewEntity>
    ): List<StoryCategory> {
        val result = mutableListOf<StoryCategory>()
        response.forEach categories@{ categoryDto ->
            val stories = categoryDto?.stories
            if (categoryDto == null || stories.isNullOrEmpty()) return@categories
            var allStoriesViewed = true
            var firstNotSeenStoryIndex = -1
            stories.forEachIndexed { index, dto ->
                val isViewed = watchedStories.findLast { it.storyId == dto.id }?.isViewed ?: false
                if (!isViewed) {
                    if (firstNotSeenStoryIndex == -1) {
                        firstNotSeenStoryIndex = index
                    }
                    allStoriesViewed = false
                }
            }
            if (firstNotSeenStoryIndex == -1) firstNotSeenStoryIndex = 0
            val category = StoryCategory(
                storyCategoryId = categoryDto.id ?: "",
                type = categoryDto.type ?: "",
                storyTitle = categoryDto.name ?: "",
                storyScreens = categoryDto.stories?.map {
                    // Analytics come from the nested analyticsData object, with an empty offer id
                    // and a zero position when it or its fields are absent.
                    Story(
                        id = it.id ?: "",
                        backgroundUrl = it.backgroundImageUrl,
                        foregroundUrl = it.foregroundImageUrl,
                        analyticsData = StoryAnalyticsData(
                            offerId = it.analyticsData?.blsOfferId ?: "",
                            blsPosition = it.analyticsData?.blsPosition ?: 0,
                        ),
                        activateUrl = it.activateUrl?.takeIfNotEmpty(),
                        deliveryUrl = it.deliveryUrl?.takeIfNotEmpty(),
                    ).apply {
                        actions = it.actions?.let { normalizeActions(it) } ?: emptyList()
                    }
                } ?: emptyList(),
                textColor = categoryDto.nameColor,
                backgroundColor = categoryDto.nameColor?.parseColorOrNull() ?: Color.parseColor("#F1D90A"),
                isVisited = allStoriesViewed,
                currentStoryIndex = firstNotSeenStoryIndex,
            )
            result.add(category)
        }
        return result.sortedBy { it.isVisited }
    }

    /**
     * Builds a single category from stored rows without looking at view records, so isVisited is
     * always false and currentStoryIndex is left at its default. Each story's offer id is its own
     * id and its position is zero.
     */
    fun mapToStoryCategories(storyCategory: StoryCategoryWithItems): CategoriesData {
        val data = StoryCategory(
            storyCategoryId = storyCategory.category.id,
            type = storyCategory.category.categoryType,
            storyTitle = storyCategory.category.categoryName,
            storyScreens = storyCategory.items.map { entity ->
                Story(
                    id = entity.item.id,
                    backgroundUrl = entity.item.backgroundImageUrl,
                    foregroundUrl = entity.item.foregroundImageUrl,
                    analyticsData = StoryAnalyticsData(
                        offerId = entity.item.id,
                        blsPosition = 0,
                    ),
                    title = entity.item.title,
                    text = entity.item.content
                ).apply {
                    // Stored actions do not go through normalizeActions, so a missing style is not
                    // replaced by an index-based one. Only "default" is renamed to "white", and
                    // buttonPosition is always null.
                    actions = entity.actions.map { actionEntity ->
                        TelcoAction(
                            value = actionEntity.value,
                            name = actionEntity.name,
                            url = actionEntity.url,
                            buttonStyle = if (actionEntity.buttonStyle == "default") "white" else actionEntity.buttonStyle,
                            buttonPosition = null,
                        )
                    }
                }
            },
            textColor = storyCategory.category.nameColor,
            backgroundColor = storyCategory.category.nameColor.parseColorOrNull() ?: Color.parseColor("#F1D90A"),
            isVisited = false,
        )
        // A category with no items yields an empty CategoriesData, so callers receive nothing to
        // show instead of a category without stories.
        return CategoriesData(
            categories = if (storyCategory.items.isEmpty()) {
                emptyList()
            } else {
                listOf(data)
            }
        )
    }
}
