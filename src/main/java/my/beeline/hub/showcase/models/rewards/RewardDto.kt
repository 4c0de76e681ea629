/*
 * Holds one reward's badge, title, link and progress, which defaults to zero.
 */
package my.beeline.hub.showcase.models.rewards

data class RewardDto(
    val id: String?,
    val badgeUrl: String?,
    val title: String?,
    val link: String?,
    val progress: Int = 0,
)
