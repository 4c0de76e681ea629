/*
 * Plain data holder for a story category, with its name, colors, image, redirect and stories;
 * every field is nullable, so any absent value reads as null.
 */
package my.beeline.hub.coredata.models.dashboardStories

data class DashboardStoryCategoryDto(
    val id: String?,
    val type: String?,
    val name: String?,
    val nameColor: String?,
    val refreshIconColor: String?,
    val imageUrl: String?,
    val redirectUrl: String?,
    val stories: List<DashboardStoryDto>?,
)
