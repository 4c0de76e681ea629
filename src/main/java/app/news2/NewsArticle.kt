/*
 * Immutable holder for one news item, including its category name and colour strings.
 */
package app.news2

/**
 * Every field defaults to null, so any subset may be missing.
 */
data class NewsArticle(
    val dateTime: String? = null,
    val title: String? = null,
    val content: String? = null,
    val linkUrl: String? = null,
    val resourceName: String? = null,
    val categoryName: String? = null,
    val categoryBackgroundColor: String? = null,
    val categoryFontColor: String? = null
)
