/*
 * Retrofit endpoints for story showcases and single story categories, each returning an ApiResult.
 */
package my.beeline.hub.data.stories

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.data.stories.models.ShowcaseStoriesCategoriesResponse
import my.beeline.hub.data.stories.models.StoryCategoryResponse
import app.money.ApiResult

interface StoriesApi {
    /**
     * The Scope-Id header is nullable, and Retrofit leaves a null header out of the request.
     */
    @GET("api/v1/showcase/{account}/stories")
    suspend fun getShowcaseStories(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ApiResult<ShowcaseStoriesCategoriesResponse>

    /**
     * Unauthenticated variant: it is keyed by a deviceId query parameter instead of an account
     * path segment.
     */
    @GET("mb-backend/api/v1/p/showcase/stories")
    suspend fun getShowcaseStoriesUnAuth(
        @Query("deviceId") deviceId: String,
        @Header("Scope-Id") scopeId: String?
    ): ApiResult<ShowcaseStoriesCategoriesResponse>

    @GET("content/stories/categories/{categoryName}")
    suspend fun getStoryCategory(
        @Path("categoryName") categoryName: String,
    ): ApiResult<StoryCategoryResponse>
}
