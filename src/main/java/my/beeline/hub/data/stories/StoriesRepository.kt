/*
 * Defines story loading by account, by device or by category name; every result is nullable.
 */
package my.beeline.hub.data.stories

import my.beeline.hub.data.stories.models.ShowcaseFullStoriesInfo
import my.beeline.hub.data.stories.models.StoryCategoryDto
import my.beeline.hub.data.stories.room.entity.StoryCategoryWithItems

interface StoriesRepository {

    /**
     * Takes both an account and a deviceId.
     */
    suspend fun getStoriesShowcase(account: String, deviceId: String): ShowcaseFullStoriesInfo?

    suspend fun getReadStoriesInfo(account: String, deviceId: String): ShowcaseFullStoriesInfo?

    suspend fun getStoriesDetailedShowcase(account: String): List<StoryCategoryDto>?

    suspend fun getStories(categoryName: String): StoryCategoryWithItems?

}
