/*
 * Runs StoriesRepositoryImpl against an in-memory Room StoriesDatabase and a StoriesApi object
 * that records whether the showcase was asked for by account or by device. The showcase holds one
 * "promo" category with stories s1 and s2, and getStoryCategory always fails with 500. Stored
 * StoryViewEntity rows are merged into later showcases as the watched list.
 */
package my.beeline.hub.data.stories

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.money.ApiResult
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.stories.models.ShowcaseStoriesCategoriesResponse
import my.beeline.hub.data.stories.models.StoryCategoryDto
import my.beeline.hub.data.stories.models.StoryCategoryResponse
import my.beeline.hub.data.stories.models.StoryDto
import my.beeline.hub.data.stories.room.StoriesDatabase
import my.beeline.hub.data.stories.room.entity.StoryViewEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesRepositoryImplTest {
    /**
     * allowMainThreadQueries lets the test call the DAO directly from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), StoriesDatabase::class.java)
        .allowMainThreadQueries().build()
    private val calls = mutableListOf<String>()
    private fun story(id: String) = StoryDto(id, null, null, null, null, null, null, null, null, null, null, null, null)
    private val showcase = Success(ShowcaseStoriesCategoriesResponse(null, null,
        listOf(StoryCategoryDto("c1", null, "promo", null, null, null, null, listOf(story("s1"), story("s2"))))))
    private val api = object : StoriesApi {
        override suspend fun getShowcaseStories(account: String, scopeId: String?) = showcase.also { calls += "account $account" }
        override suspend fun getShowcaseStoriesUnAuth(deviceId: String, scopeId: String?) = showcase.also { calls += "device $deviceId" }
        override suspend fun getStoryCategory(categoryName: String): ApiResult<StoryCategoryResponse> = Failure(500, null)
    }
    private val repository = StoriesRepositoryImpl(api, database.storyDao())

    @After
    fun tearDown() = database.close()

    @Test
    fun aViewedStoryComesBackWatchedOnTheNextShowcaseAndTheSignedOutShowcaseGoesByDevice() = runBlocking {
        // An empty phone number sends the request by device id. With no stored views, the watched
        // list is empty, not null.
        assertEquals(emptyList<StoryViewEntity>(), repository.getStoriesShowcase("", "dev-1")?.watchedStoriesList)
        database.storyDao().insert(StoryViewEntity("s1", true, false))
        val watched = repository.getStoriesShowcase("7001112233", "dev-1")!!.watchedStoriesList
        // lastOrNull makes the latest entry for an id win, and a story with no entry counts as not
        // viewed, so s1 is viewed and s2 is not.
        assertEquals(listOf(true, false), listOf("s1", "s2").map { id -> watched.lastOrNull { it.storyId == id }?.isViewed ?: false })
        // The calls are recorded in request order: the signed-out request first, then the
        // signed-in one.
        assertEquals(listOf("device dev-1", "account 7001112233"), calls)
        // The failed category request yields null rather than an exception.
        assertNull(repository.getStories("promo"))
    }
}
