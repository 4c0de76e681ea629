/*
 * Network form of a story category, where every field, including the story list, may be null.
 */
package my.beeline.hub.data.stories.models

data class StoryCategoryDto(
    val id: String?,
    val type: String?,
    val name: String?,
    val nameColor: String?,
    val refreshIconColor: String?,
    val imageUrl: String?,
    val redirectUrl: String?,
    val stories: List<StoryDto>?
)
