/*
 * Serves story categories and the stories showcase by combining a remote API with a local Room
 * store. Single categories are read from the local table first, and are fetched and saved only
 * when absent. The showcase is fetched, paired with the stories already marked watched, and kept
 * in memory in storiesResponse. getStoriesDetailedShowcase and getReadStoriesInfo reuse that
 * cached response, so they only reach the network until a showcase call has succeeded.
 */
package my.beeline.hub.data.stories

import app.money.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.stories.models.ShowcaseFullStoriesInfo
import my.beeline.hub.data.stories.models.ShowcaseStoriesCategoriesResponse
import my.beeline.hub.data.stories.models.StoriesMapper
import my.beeline.hub.data.stories.models.StoryCategoryDto
import my.beeline.hub.data.stories.models.mapStoriesIds
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.data.stories.room.entity.StoryCategoryWithItems
import my.beeline.hub.data.stories.room.entity.StoryViewEntity

class StoriesRepositoryImpl(
    val storiesApi: StoriesApi,
    private val storyDao: StoryDao,
) : StoriesRepository {
    /**
     * Never cleared in this class, so the cached reads keep returning the last successful
     * showcase.
     */
    var storiesResponse: ShowcaseStoriesCategoriesResponse? = null
    /**
     * Passed to every showcase request; it is null unless set from outside this class.
     */
    var scopeId: String? = null

    override suspend fun getStories(categoryName: String): StoryCategoryWithItems? =
        withContext(Dispatchers.IO) {
            // Cache-first: once a category is stored, the API copy is never requested again.
            val localStoryCategory = storyDao.getStoryCategory(categoryName)
            if (localStoryCategory != null) {
                return@withContext localStoryCategory
            } else {
                val apiResponse = storiesApi.getStoryCategory(categoryName)
                // A non-Success result returns null and nothing is saved.
                if (apiResponse is Success) {
                    val storyCategory = StoriesMapper.convertCategoryToTableModel(apiResponse.value)
                    storyDao.saveStoryCategory(storyCategory)
                    return@withContext storyCategory
                }
                return@withContext null
            }
        }

    override suspend fun getStoriesShowcase(account: String, deviceId: String): ShowcaseFullStoriesInfo? =
        withContext(Dispatchers.IO) {
            // An empty account selects the unauthenticated endpoint, keyed by device id.
            val apiResponse = if (account.isEmpty()) {
                storiesApi.getShowcaseStoriesUnAuth(deviceId, scopeId)
            } else {
                storiesApi.getShowcaseStories(account, scopeId)
            }
            if (apiResponse is Success) {
                val watchedStories = apiResponse.value.categories?.let { categories ->
                    val storyViewIds = categories.mapStoriesIds()
                    // Watched entries are read before addStories inserts the ids, so the result
                    // reflects only views recorded before this call.
                    val watchedStories = storyDao.getWatchedStories(storyViewIds)
                    storyDao.addStories(storyViewIds)
                    return@let watchedStories
                } ?: emptyList()
                // Set only on success, so a failed refresh leaves the previous response cached.
                storiesResponse = apiResponse.value
                return@withContext ShowcaseFullStoriesInfo(apiResponse.value, watchedStories)
            }
            return@withContext null
        }

    /**
     * Unlike the methods above, this does not switch to Dispatchers.IO, so the request runs in the
     * caller's context.
     */
    override suspend fun getStoriesDetailedShowcase(account: String): List<StoryCategoryDto>? {
        if (storiesResponse != null) {
            return storiesResponse?.categories
        }
        // Always uses the authenticated endpoint, even when the account is empty.
        val apiResponse = storiesApi.getShowcaseStories(account, scopeId)
        if (apiResponse is Success) {
            storiesResponse = apiResponse.value
            return apiResponse.value.categories
        }
        return null
    }

    override suspend fun getReadStoriesInfo(account: String, deviceId: String): ShowcaseFullStoriesInfo? {
        // This runs before the cache check, so each call with a cached response also re-adds its
        // story ids. With no cache it returns an empty list that goes unused.
        val watchedStoriesIds = getWatchedStories(storiesResponse?.categories)
        storiesResponse?.let { storiesResponse ->
            return ShowcaseFullStoriesInfo(storiesResponse, watchedStoriesIds)
        }
        // With no cached showcase, this fetches it, which also fills the cache.
        return getStoriesShowcase(account, deviceId)
    }

    // Reads the already watched entries for the categories' stories, then adds those stories to the table.
    private suspend fun getWatchedStories(categories: List<StoryCategoryDto>?): List<StoryViewEntity> {
        return categories?.let {
            val storyViewIds = categories.mapStoriesIds()
            val watchedStories = storyDao.getWatchedStories(storyViewIds)
            storyDao.addStories(storyViewIds)
            watchedStories

        } ?: emptyList()
    }
}
