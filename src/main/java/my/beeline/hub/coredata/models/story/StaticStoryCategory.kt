/*
 * Groups stories under one category with its display name, colors, image and redirect; the stories
 * list itself may be null.
 */
package my.beeline.hub.coredata.models.story

data class StaticStoryCategory(
    val type: String?,
    val name: String?,
    val nameColor: String?,
    val refreshIconColor: String?,
    val imageUrl: String?,
    val redirectUrl: String?,
    val id: String?,
    val stories: List<StaticStory>?
)
