/*
 * Builds the story categories shown to the user, picking the source from the stored view type and
 * merging it with locally saved view records. getStoriesCategories chooses between
 * getStoriesMobile and getStoriesDashboard. Both map remote items into StoryCategory and Story
 * models, mark a category visited when each of its stories has a viewed record, and start it at
 * the first unwatched story. getStoryCategory loads one category straight from the repository with
 * no view state. markStoriesWatched writes to the same DAO the list methods read, so stories it
 * records count as viewed on the next load.
 */
package stories.interactors

import android.graphics.Color
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.stories.StoriesRepository
import my.beeline.hub.data.stories.models.mapDashboardStoriesIds
import my.beeline.hub.data.stories.models.mapStoriesIds
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.data.stories.room.entity.StoryViewEntity
import my.beeline.hub.utils.parseColorOrNull
import story.model.CategoriesData
import story.model.CategoryComparator
import story.model.Story
import story.model.StoryAnalyticsData
import story.model.StoryCategory
import tariff.AccessType
import my.beeline.hub.ui.stories.models.StoriesMapper

class StoriesInteractor(
    private val storyDao: StoryDao,
    private val storiesRepository: StoriesRepository,
    private val preferences: Preferences,
) {
    /**
     * Error is returned whenever the chosen source yields null; an empty list is still Success.
     */
    sealed interface CategoriesResult {
        data class Success(val categoriesData: CategoriesData) : CategoriesResult
        data object Error : CategoriesResult
    }

    /**
     * If the requested category is visited, every category is returned so it can still be opened;
     * otherwise visited categories are dropped. Example: A visited, B not; requesting "A" gives
     * [A, B], requesting "B" or an unknown id gives [B].
     */
    suspend fun getStoriesCategories(requestedCategoryName: String): CategoriesResult {
        val categories = when (preferences.viewType) {
            // Any view type other than these three reads the dashboard cached in preferences.
            AccessType.AGNOSTIC, AccessType.FULL_AGNOSTIC, AccessType.MOBILE -> getStoriesMobile()
            else -> getStoriesDashboard()
        }
        // Null only when categories is null; an id with no match yields false.
        val isCategoryVisited = categories?.let {
            categories.find { it.storyCategoryId == requestedCategoryName }?.isVisited == true
        }
        return if (categories == null) {
            CategoriesResult.Error
        } else if (isCategoryVisited == true) {
            CategoriesResult.Success(CategoriesData(categories))
        } else {
            CategoriesResult.Success(CategoriesData(categories.filter { !it.isVisited }))
        }
    }

    /**
     * A null repository result gives Error. Otherwise the single category is returned with
     * isVisited false and index 0, or an empty list if it has no items.
     */
    suspend fun getStoryCategory(categoryId: String): CategoriesResult {
        val story =
            storiesRepository.getStories(categoryId) ?: return CategoriesResult.Error

        val category = StoryCategory(
            storyCategoryId = story.category.id,
            type = story.category.categoryType,
            storyTitle = story.category.categoryName,
            storyScreens = story.items.mapTo(ArrayList()) {
                Story(
                    id = it.item.id,
                    backgroundUrl = it.item.backgroundImageUrl,
                    foregroundUrl = it.item.foregroundImageUrl,
                    title = it.item.title,
                    text = it.item.content,
                    campaignId = it.item.campaignId,
                    flowExecutionId = it.item.flowExecutionId,
                    activityId = it.item.activityId,
                    responseActivityId = it.item.responseActivityId,
                    analyticsData = StoryAnalyticsData(
                        offerId = it.item.id,
                        blsPosition = 0,
                    ),
                ).apply {
                    // This inner it is the action, shadowing the story item; a "default" button
                    // style is rewritten to "white" and no position is set.
                    actions = it.actions.map {
                        TelcoAction(
                            url = it.url,
                            name = it.name,
                            value = it.value,
                            buttonStyle = if (it.buttonStyle == "default") "white" else it.buttonStyle,
                            buttonPosition = null,
                        )
                    }
                }
            },
            textColor = story.category.nameColor,
            backgroundColor = try {
                // Any exception from parsing nameColor, including a missing value, is swallowed so
                // the fixed fallback color is used instead.
                android.graphics.Color.parseColor(story.category.nameColor)
            } catch (ignored: Exception) {
                null
            } ?: android.graphics.Color.parseColor("#F1D90A"),
            isVisited = false,
            currentStoryIndex = 0,
        )

        // A category with no screens is left out rather than turned into Error.
        return CategoriesResult.Success(CategoriesData(if (category.storyScreens.isNotEmpty()) listOf(category) else emptyList()))
    }
    /**
     * Returns null when preferences hold no dashboard or it has no stories categories. When the id
     * mapping gives null, no view records are queried and every story counts as unwatched.
     */
    suspend fun getStoriesDashboard(): List<StoryCategory>? {
        val dashboard = preferences.dashboard ?: return null
        val storiesCatogories = dashboard.storiesCategories ?: return null
        val ids = storiesCatogories.mapDashboardStoriesIds()
        val watchedStories = if (ids != null) storyDao.getWatchedStories(ids) else emptyList()

        // Null categories and categories without stories are skipped. The final sortedBy is stable
        // and puts false first, so unvisited categories lead and keep their source order.
        return storiesCatogories.filterNotNull().filter { it.stories.orEmpty().isNotEmpty() }.map { category ->
            // stories without a view record are treated as not watched
            val isCategoryVisited =
                category.stories.orEmpty().all { story -> watchedStories.lastOrNull { it.storyId == story.id }?.isViewed == true }

            // For each story only the last matching view record counts. Example: s1 viewed, s2
            // with no record, s3 viewed gives visited false and index 1. When all are viewed,
            // indexOfFirst returns -1, which is turned into 0 below so the category restarts.
            val storyVisitIndex = category.stories.orEmpty().indexOfFirst { story -> watchedStories.lastOrNull { it.storyId == story.id }?.isViewed != true }

            StoryCategory(
                storyCategoryId = category.id.orEmpty(),
                type = category.type.orEmpty(),
                storyTitle = category.name.orEmpty(),
                textColor = category.nameColor,
                backgroundColor = category.nameColor?.parseColorOrNull() ?: Color.parseColor("#F1D90A"),
                storyScreens = category.stories.orEmpty().mapTo(ArrayList()) {
                    // offerId falls back to the story id, and missing position, score and price
                    // default to zero so analytics always gets numbers.
                    Story(
                        id = it.id.orEmpty(),
                        backgroundUrl = it.backgroundImageUrl,
                        foregroundUrl = it.foregroundImageUrl,
                        title = it.shortDescription.orEmpty(),
                        text = it.longDescription.orEmpty(),
                        blsSalesChannelId = it.blsSalesChannelId,
                        deferredConnectionAllowed = it.deferredConnectionAllowed,
                        analyticsData = StoryAnalyticsData(
                            offerId = it.offerId ?: it.id.orEmpty(),
                            blsPosition = it.blsPosition ?: 0,
                            price = it.product?.price?.value?.amount ?: 0.0,
                            blsScore = it.blsScore ?: 0,
                            productTypeGroup = it.product?.productTypeGroup,
                            catalog = it.catalog,
                            blsChannelId = it.blsChannelId,
                        ),
                        campaignId = it.campaignId,
                        flowExecutionId = it.flowExecutionId,
                        activityId = it.activityId,
                        responseActivityId = it.responseActivityId,
                    ).apply {
                        // A null action list becomes empty; otherwise the actions pass through
                        // StoriesMapper.normalizeActions.
                        actions = it.actions?.let { StoriesMapper.normalizeActions(it) } ?: emptyList()
                    }
                },
                isVisited = isCategoryVisited,
                currentStoryIndex = storyVisitIndex.takeIf { it != -1 } ?: 0,
            )
        }.sortedBy { it.isVisited }
    }

    /**
     * The sub-account from preferences selects the showcase; a null repository response propagates
     * as null and becomes Error upstream. Visited state is computed as on the dashboard path, but
     * the order comes from CategoryComparator.
     */
    suspend fun getStoriesMobile(): List<StoryCategory>? {
        val subAccount = preferences.subAccount
        val mobileCategories = storiesRepository.getStoriesDetailedShowcase(subAccount) ?: return null
        val ids = mobileCategories.mapStoriesIds()
        val watchedStories = if (ids != null) storyDao.getWatchedStories(ids) else emptyList()
        return mobileCategories.filterNotNull().filter { it.stories.orEmpty().isNotEmpty() }.map { category ->
            // stories without a view record are treated as not watched
            val isCategoryVisited =
                category.stories.orEmpty().all { story -> watchedStories.lastOrNull { it.storyId == story.id }?.isViewed == true }

            val storyVisitIndex = category.stories.orEmpty().indexOfFirst { story -> watchedStories.lastOrNull { it.storyId == story.id }?.isViewed != true }

            StoryCategory(
                storyCategoryId = category.id.orEmpty(),
                type = category.type.orEmpty(),
                storyTitle = category.name.orEmpty(),
                textColor = category.nameColor,
                backgroundColor = category.nameColor?.parseColorOrNull() ?: Color.parseColor("#F1D90A"),
                storyScreens = category.stories.orEmpty().mapTo(ArrayList()) {
                    // Title and text are not set here, offerId is taken only from blsOfferId and
                    // defaults to empty, and empty activate or delivery URLs are stored as null.
                    Story(
                        id = it.id.orEmpty(),
                        backgroundUrl = it.backgroundImageUrl,
                        foregroundUrl = it.foregroundImageUrl,
                        analyticsData = StoryAnalyticsData(
                            offerId = it.analyticsData?.blsOfferId.orEmpty(),
                            blsPosition = it.analyticsData?.blsPosition ?: 0,
                        ),
                        activateUrl = it.activateUrl.takeIf { !it.isNullOrEmpty() },
                        deliveryUrl = it.deliveryUrl.takeIf { !it.isNullOrEmpty() },
                        campaignId = it.campaignId,
                        flowExecutionId = it.flowExecutionId,
                        activityId = it.activityId,
                        responseActivityId = it.responseActivityId,
                    ).apply {
                        actions = it.actions?.let { StoriesMapper.normalizeActions(it) } ?: emptyList()
                    }

                },
                isVisited = isCategoryVisited,
                currentStoryIndex = storyVisitIndex.takeIf { it != -1 } ?: 0,
            )
        }.sortedWith(CategoryComparator())
    }

    /**
     * Each id gets its own insert with the viewed flag true, which is the flag the lastOrNull
     * lookups in both list methods check.
     */
    suspend fun markStoriesWatched(watchedStoriesIds: ArrayList<String>) {
        watchedStoriesIds.forEach {
            storyDao.insert(StoryViewEntity(it, true, false))
        }
    }
}
