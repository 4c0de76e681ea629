/*
 * Retrofit endpoints for topic filters by topic name and for one page of order history for an
 * account.
 */
package elmetix

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query
import support.OrderListResponse
import support.TopicsResponse

interface ObbeFenApi {
    @GET("fixapplicationbff/filters")
    suspend fun getFilters(
        @Query("topicName") topic: String,
    ): ApiResult<TopicsResponse>

    /**
     * Retrofit leaves null query values out of the URL, so only fttbLogin and pageSize are always
     * sent.
     */
    @GET("fixapplicationbff/history")
    suspend fun getHistory(
        @Query("fttbLogin") weldeTecAccount: String,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("status") status: String?,
        @Query("topic") topic: String?,
        @Query("category") category: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int,
    ): OrderListResponse
}
