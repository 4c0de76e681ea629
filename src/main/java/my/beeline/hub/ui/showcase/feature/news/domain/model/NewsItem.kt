/*
 * One displayable news entry; only the views count and time are optional.
 */
package my.beeline.hub.ui.showcase.feature.news.domain.model

data class NewsItem(
    val id: String,
    val title: String,
    val iconUrl: String,
    val link: String,
    val viewsQuantity: Int?,
    val timeString: String?,
)
