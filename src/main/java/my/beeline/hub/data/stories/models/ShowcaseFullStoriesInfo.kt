/*
 * Pairs a stories categories response with the stored story view records.
 */
package my.beeline.hub.data.stories.models

import my.beeline.hub.data.stories.room.entity.StoryViewEntity

data class ShowcaseFullStoriesInfo(
    val storiesResponse: ShowcaseStoriesCategoriesResponse,
    val watchedStoriesList: List<StoryViewEntity>
)
