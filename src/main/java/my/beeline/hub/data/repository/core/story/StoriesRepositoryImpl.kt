/*
 * Returns a story category for a type. It reads the Room DAO first and calls CoreApi only on a
 * miss, converting the API response into the table entity and storing it before returning it.
 */
package my.beeline.hub.data.repository.core.story

import app.common.base.network.api.CoreApi
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.data.stories.room.entity.StoryCategoryEntity
import com.google.gson.Gson

import my.beeline.hub.data.converter.StoriesPreviewConverter
import my.beeline.hub.data.repository.BaseRepositoryImpl

class StoriesRepositoryImpl(
        val api: CoreApi,
        val storyDao: StoryDao,
        gson: Gson
) : BaseRepositoryImpl(gson), StoriesRepository {

    override suspend fun getStories(type: String): StoryCategoryEntity {
        val storyCategory = storyDao.getCategory(type)
        // On a hit the stored category is returned without a network call, so once stored it is
        // not refreshed by this method.
        if (storyCategory != null) return storyCategory
        val story = api.getStories(type)
        return StoriesPreviewConverter.convertCategoryToTableModel(story)
                .apply {
                    // The entity is inserted before being returned, so the next call for the same
                    // type is served from the DAO. If the API call throws, nothing is stored and
                    // the exception propagates.
                    storyDao.insertCategory(this)
                }
    }
}
