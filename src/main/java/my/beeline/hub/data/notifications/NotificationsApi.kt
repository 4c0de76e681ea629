/*
 * Retrofit interface for the notification centre. Each suspend function maps to one endpoint under
 * telco/{account}/notifications/{subAccount}, with both values filled into the path. The listing
 * calls take page and size as query parameters. The read and delete calls post the message ids in
 * a ReadMessageIds body and return nothing.
 */
package my.beeline.hub.data.notifications

import my.beeline.hub.data.notifications.models.CategoriesResponse
import my.beeline.hub.data.notifications.models.NotificationCategoryDto
import my.beeline.hub.data.notifications.models.NotificationsResponse
import my.beeline.hub.data.notifications.models.ReadMessageIds
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The notification centre's endpoints, under the same account/sub-account path as the telco
 * notification page. Pages are numbered from 1.
 */
interface NotificationsApi {

    @GET("telco/{account}/notifications/{subAccount}/categories")
    suspend fun getCategories(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String
    ): CategoriesResponse

    @GET("telco/{account}/notifications/{subAccount}")
    suspend fun getNotifications(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): NotificationsResponse

    /**
     * Pages like getNotifications but only within one category, whose id goes into the path, and
     * answers a NotificationCategoryDto.
     */
    @GET("telco/{account}/notifications/{subAccount}/categories/{categoryId}")
    suspend fun getCategoryNotifications(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): NotificationCategoryDto

    @POST("telco/{account}/notifications/{subAccount}/read")
    suspend fun markAsRead(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body ids: ReadMessageIds
    )

    /**
     * Deletion reuses ReadMessageIds as its body, so read and delete send the same id list shape.
     */
    @POST("telco/{account}/notifications/{subAccount}/delete")
    suspend fun deleteNotifications(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body ids: ReadMessageIds
    )
}
