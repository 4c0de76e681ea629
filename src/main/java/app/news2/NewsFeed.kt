/*
 * One page of news articles plus paging counters; every field may be null, including the list.
 */
package app.news2

data class NewsFeed(
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val totalPages: Int? = null,
    val content: ArrayList<NewsArticle>? = null
)
