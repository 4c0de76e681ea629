/*
 * Adapts NewsApi to NewsPager: fetchPage forwards the paging arguments, then turns a successful
 * NewsFeedDto into the app's NewsFeed with one NewsArticle per item, copied field by field.
 * Failures are rebuilt as Failure or Failure2 with the same code, message or error, so callers get
 * ApiResult<NewsFeed> and no DTO types.
 */
package app.news

import app.money.ApiResult
import app.money.Failure2
import app.money.Failure
import app.money.Success
import app.news2.NewsArticle
import app.news2.NewsFeed

class NewsRepository(private val api: NewsApi) : NewsPager {

    override suspend fun fetchPage(pageNumber: Int, pageSize: Int): ApiResult<NewsFeed> {
        // Results that are neither Success nor Failure are cast to Failure2; any other ApiResult
        // kind would throw ClassCastException.
        return when (val result = api.getNews(pageNumber, pageSize)) {
            is Success -> {
                val feed = result.value
                // Paging numbers come from the response, not the arguments; empty content yields
                // an empty ArrayList.
                Success(
                    NewsFeed(
                        pageNumber = feed.pageNumber,
                        pageSize = feed.pageSize,
                        totalPages = feed.totalPages,
                        content = feed.content.mapTo(ArrayList()) { dto ->
                            NewsArticle(
                                dateTime = dto.dateTime,
                                title = dto.title,
                                content = dto.content,
                                linkUrl = dto.linkUrl,
                                resourceName = dto.resourceName,
                                categoryName = dto.categoryName,
                                categoryBackgroundColor = dto.categoryBackgroundColor,
                                categoryFontColor = dto.categoryFontColor
                            )
                        }
                    )
                )
            }
            is Failure -> Failure(result.code, result.message)
            else -> Failure2((result as Failure2<*>).error)
        }
    }
}
