/*
 * Holds one news entry; view count and time text may be absent.
 */
package app.news3

data class NewsItem(
    val id: String,
    val title: String,
    val iconUrl: String,
    val link: String,
    val viewsQuantity: Int?,
    val timeString: String?,
)
