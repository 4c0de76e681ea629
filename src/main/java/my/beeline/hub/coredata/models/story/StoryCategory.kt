/*
 * Holds one story category's display fields and its stories; every field may be null.
 */
package my.beeline.hub.coredata.models.story

data class StoryCategory(
    val id: String?,
    val name: String?,
    val nameColor: String?,
    val refreshIconColor: String?,
    val stories: List<Story>?,
    val imageUrl: String?
)
