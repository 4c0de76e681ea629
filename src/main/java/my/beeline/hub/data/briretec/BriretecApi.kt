/*
 * Retrofit endpoints for the channel and movie showcase, each returning an ApiResult. The account
 * variants put the account in the path, while the public variants under mb-backend take a deviceId
 * query instead. All four send a Scope-Id header, which Retrofit leaves out when the value is
 * null.
 */
package my.beeline.hub.data.briretec

import app.money.ApiResult
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import my.beeline.hub.data.briretec.models.movies.MoviesResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface BriretecApi {

    @GET("api/v1/showcase/{account}/channels")
    suspend fun getChannels(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ApiResult<ChannelsResponse>

    @GET("mb-backend/api/v1/p/showcase/channels")
    suspend fun getChannelsPublic(
        @Query("deviceId") deviceId: String,
        @Header("Scope-Id") scopeId: String?
    ): ApiResult<ChannelsResponse>

    @GET("api/v1/showcase/{account}/movies")
    suspend fun getMovies(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ApiResult<MoviesResponse>

    @GET("mb-backend/api/v1/p/showcase/movies")
    suspend fun getMoviesPublic(
        @Query("deviceId") deviceId: String,
        @Header("Scope-Id") scopeId: String?
    ): ApiResult<MoviesResponse>
}
