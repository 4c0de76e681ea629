/*
 * Converts dashboard story categories plus locally stored view records into a single stories row.
 * For each category that has stories, processViewingInfo picks the story that represents it and
 * whether all its stories are viewed. createCategoryModel builds the preview from that pick, and
 * sortCategories moves fully viewed categories behind the rest.
 */
package my.beeline.hub.data.converter

import android.graphics.Color
import android.os.Bundle
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.dashboard.viewholders.StoriesViewHolder.StoriesModel
import my.beeline.hub.ui.main.dashboard.viewholders.StoryViewHolder.StoryCategoryPreviewModel
import my.beeline.hub.coredata.models.dashboardStories.DashboardStoryCategoryDto
import my.beeline.hub.coredata.models.dashboardStories.DashboardStoryDto
import my.beeline.hub.data.stories.room.entity.StoryViewEntity
import my.beeline.hub.utils.parseColorOrNull

object StoriesPreviewConverter {

    /**
     * Used when the category's name color is missing or cannot be parsed.
     */
    private const val DEFAULT_COLOR = "#F1D90A"

    /**
     * Which story index the category icon shows, and whether every story in the category has been
     * viewed.
     */
    data class StoryViewingInfo(
        val isAllViewed: Boolean,
        val storyIconIndex: Int
    )

    /**
     * The foreground URL comes first, then the background URL; missing URLs are skipped, so the
     * list holds zero to two entries.
     */
    private fun collectImageUrls(story: DashboardStoryDto?): ArrayList<String> {
        val imageUrls = arrayListOf<String>()
        story?.foregroundImageUrl?.let { imageUrls.add(it) }
        story?.backgroundImageUrl?.let { imageUrls.add(it) }
        return imageUrls
    }

    /**
     * Missing string fields are stored as null, and missing price, score and position values are
     * stored as 0.
     */
    private fun createAnalyticsBundle(story: DashboardStoryDto?): Bundle {
        val bundle = Bundle()

        bundle.putString("offerId", story?.offerId)
        bundle.putString("productTypeGroup", story?.product?.productTypeGroup)
        bundle.putDouble("price", story?.product?.price?.value?.amount ?: 0.0)
        bundle.putInt("blsScore", story?.blsScore ?: 0)
        bundle.putInt("blsPosition", story?.blsPosition ?: 0)
        bundle.putString("catalog", story?.catalog)
        bundle.putString("blsChannelId", story?.blsChannelId)

        return bundle
    }

    private fun createCategoryModel(
        storyCategory: DashboardStoryCategoryDto,
        viewingInfo: StoryViewingInfo
    ): StoryCategoryPreviewModel {
        // getOrNull returns null for an out-of-range index, so the id and background URL then fall
        // back to empty strings.
        val targetStory = storyCategory.stories?.getOrNull(viewingInfo.storyIconIndex)
        val imageUrls = collectImageUrls(targetStory)

        // textColor keeps the raw name color, while backgroundColor parses that same value; for
        // example, a null or bad color falls back to the default yellow. The foreground comes from
        // the category image and the background from the chosen story.
        val model = StoryCategoryPreviewModel(
            storyId = targetStory?.id.orEmpty(),
            categoryId = storyCategory.id.orEmpty(),
            backgroundUrl = targetStory?.backgroundImageUrl.orEmpty(),
            storyTitle = storyCategory.name.orEmpty(),
            textColor = storyCategory.nameColor,
            foregroundUrl = storyCategory.imageUrl.orEmpty(),
            imageUrls = imageUrls,
            backgroundColor = storyCategory.nameColor?.parseColorOrNull() ?: Color.parseColor(DEFAULT_COLOR),
            isVisited = viewingInfo.isAllViewed
        )

        createAnalyticsBundle(targetStory)

        return model
    }

    private fun isStoryViewed(storyId: String?, storyViews: List<StoryViewEntity>): Boolean {
        // A story counts as viewed only if a record has the same id and its viewed flag set. A
        // record for that id with the flag cleared does not count.
        return storyViews.any { it.storyId == storyId && it.isViewed }
    }

    // The icon shows the first unviewed story, or the first story when all are viewed
    private fun processViewingInfo(
        storyCategory: DashboardStoryCategoryDto,
        storyViews: List<StoryViewEntity>
    ): StoryViewingInfo {
        var isAllViewed = true
        // -1 marks that no unviewed story has been found yet, so only the first one is kept. For
        // example, with stories [viewed, unviewed, unviewed] the index is 1 and isAllViewed is
        // false.
        var firstUnviewedStoryIndex = -1

        storyCategory.stories?.forEachIndexed { index, story ->
            if (!isStoryViewed(story.id, storyViews)) {
                if (firstUnviewedStoryIndex == -1) {
                    firstUnviewedStoryIndex = index
                }
                isAllViewed = false
            }
        }

        // When every story is viewed, the index falls back to 0 and the first story is shown.
        return StoryViewingInfo(
            isAllViewed,
            firstUnviewedStoryIndex.takeIf { it != -1 } ?: 0
        )
    }

    // Fully viewed categories are moved to the end
    private fun sortCategories(storyCategoriesModel: ArrayList<StoryCategoryPreviewModel>): ArrayList<DisplayItem> {
        // Unvisited and visited models go into separate lists, so each group keeps its input
        // order.
        val models = arrayListOf<DisplayItem>()
        val visitedModels = arrayListOf<StoryCategoryPreviewModel>()

        storyCategoriesModel.forEach { model ->
            if (model.isVisited) {
                visitedModels.add(model)
            } else {
                models.add(model)
            }
        }
        models.addAll(visitedModels)
        return models
    }

    fun convertToStoriesModel(
        storyCategories: List<DashboardStoryCategoryDto>,
        storyViews: List<StoryViewEntity>
    ): StoriesModel {
        val storyCategoriesModel = arrayListOf<StoryCategoryPreviewModel>()

        storyCategories.forEach { storyCategory ->
            if (storyCategory.stories.isNullOrEmpty().not()) {
                val viewingInfo = processViewingInfo(storyCategory, storyViews)
                val categoryModel = createCategoryModel(storyCategory, viewingInfo)
                storyCategoriesModel.add(categoryModel)
            }
        }

        return StoriesModel(sortCategories(storyCategoriesModel))
    }
}
