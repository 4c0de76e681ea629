/*
 * Retrofit suspend call fetching one page of the public news feed by page number and page size.
 */
package app.news

import app.money.ApiResult
import news.NewsFeedDto
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("/api/v1/public/news")
    suspend fun getNews(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<NewsFeedDto>
}
