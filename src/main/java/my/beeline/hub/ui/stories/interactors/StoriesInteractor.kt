/*
 * Builds the story category lists shown in the stories UI, marked with which stories were already
 * watched, and records newly watched stories in the local database. Categories come either from
 * dashboard data held in preferences or from the repository's showcase for the current
 * sub-account. Their story ids are looked up through StoryDao, and StoriesMapper merges the
 * watched records with the categories.
 */
package my.beeline.hub.ui.stories.interactors

import tariff.AccessType
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.stories.StoriesRepository
import my.beeline.hub.data.stories.models.mapDashboardStoriesIds
import my.beeline.hub.data.stories.models.mapStoriesIds
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.data.stories.room.entity.StoryViewEntity
import my.beeline.hub.ui.stories.models.CategoriesData
import my.beeline.hub.ui.stories.models.StoriesMapper
import my.beeline.hub.ui.stories.models.StoryCategory

class StoriesInteractor(
    private val storyDao: StoryDao,
    private val storiesRepository: StoriesRepository,
    private val preferences: Preferences
) {

    suspend fun getDashboardStoryCategories(): List<StoryCategory> {
        val categories = preferences.dashboard?.storiesCategories

        // When preferences hold no dashboard categories, the DAO is never queried and the watched
        // list is empty.
        val watchedStories = categories?.mapDashboardStoriesIds()
            ?.let { storyDao.getWatchedStories(it) }
            .orEmpty()

        return StoriesMapper.mapDashboardToStoryCategories(categories.orEmpty(), watchedStories)
    }

    suspend fun getShowcaseStoryCategories(): List<StoryCategory> {
        val categories = storiesRepository.getStoriesDetailedShowcase(preferences.subAccount)

        // A null showcase skips the DAO lookup, so the mapper receives two empty lists.
        val watchedStories = categories?.mapStoriesIds()
            ?.let { storyDao.getWatchedStories(it) }
            .orEmpty()

        return StoriesMapper.mapToStoryCategories(categories.orEmpty(), watchedStories)
    }

    suspend fun getStories(clickedCategoryId: String): CategoriesData {
        val isMobile = preferences.viewType == AccessType.MOBILE

        // Only the MOBILE access type uses the repository showcase; every other view type reads
        // the dashboard copy in preferences.
        val categories = if (isMobile) {
            getShowcaseStoryCategories()
        } else {
            getDashboardStoryCategories()
        }

        // All categories are kept only when the clicked one has already been visited
        return CategoriesData(
            if (categories.firstOrNull { it.storyCategoryId == clickedCategoryId }?.isVisited == true) {
                categories
            } else {
                // Example: with A visited and B not, clicking B returns only B, while clicking A
                // returns both. An id that matches no category also takes this branch.
                categories.filterNot { it.isVisited }
            }
        )
    }

    suspend fun getStoriesByCategoryType(categoryType: String): CategoriesData {
        val detailedCategories = storiesRepository.getStories(categoryType)

        // A null repository result gives an empty CategoriesData rather than an error.
        return detailedCategories?.let { StoriesMapper.mapToStoryCategories(it) } ?: CategoriesData(emptyList())
    }

    /**
     * Each id is stored as a viewed story not yet sent to the backend, one insert per id; an empty list
     * writes nothing.
     */
    suspend fun updateWatchedStory(storiesIds: List<String>) {
        storiesIds.forEach { id ->

            val story = StoryViewEntity(
                storyId = id,
                isViewed = true,
                sentToBackend = false
            )

            storyDao.insert(story)
        }
    }
}
