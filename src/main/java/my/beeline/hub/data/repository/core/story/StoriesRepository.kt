/*
 * Contract for a suspending lookup of one story category entity by type.
 */
package my.beeline.hub.data.repository.core.story

import my.beeline.hub.data.stories.room.entity.StoryCategoryEntity

interface StoriesRepository {
    suspend fun getStories(type: String): StoryCategoryEntity
}
