/*
 * Retrofit definitions for the playlist and melody backend, all suspending and returning
 * ApiResult. Each request comes in two forms. One identifies the caller by a deviceId query and
 * sits under the "/p/" paths. The other sends no device value, and for playlists it puts the
 * account in the path instead. HitterRepositoryImpl picks the form for every call based on whether
 * the sub-account is empty. The paired methods share a name and differ only in parameters, so the
 * argument list alone decides which URL is hit.
 */
package my.beeline.hub.data.hitter

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.data.hitter.models.MelodiesResponse
import my.beeline.hub.data.hitter.models.MelodyLinkResponse
import my.beeline.hub.data.hitter.models.PlaylistResponse
import my.beeline.hub.data.hitter.models.PlaylistsResponse

interface HitterApi {

    /**
     * Account-scoped playlist showcase. Retrofit leaves out the Scope-Id header when scopeId is
     * null, and the repository always passes null.
     */
    @GET("api/v1/showcase/{account}/playlists")
    suspend fun getHitterPlaylists(
        @Path("account") account:String,
        @Header("Scope-Id") scopeId:String?,
    ):ApiResult<PlaylistsResponse>

    /**
     * Device-scoped playlist list, used when no sub-account is set.
     */
    @GET("mb-backend/api/v1/p/showcase/playlists")
    suspend fun getHitterPlaylists(
        @Query("deviceId") deviceId:String,
    ):ApiResult<PlaylistsResponse>

    @GET("mb-backend/api/v1/p/playlist/{playlistId}/melodies")
    suspend fun getMelodies(
        @Path("playlistId") playlistId:String,
        @Query("deviceId") deviceId:String,
    ):ApiResult<MelodiesResponse>

    /**
     * Same melody list without deviceId, used when a sub-account exists.
     */
    @GET("mb-backend/api/v1/playlist/{playlistId}/melodies")
    suspend fun getMelodies(
        @Path("playlistId") playlistId:String,
    ):ApiResult<MelodiesResponse>

    @GET("mb-backend/api/v1/p/melodies/{melodyId}")
    suspend fun getMelodyLink(
        @Path("melodyId") melodyId:String,
        @Query("deviceId") deviceId:String,
    ):ApiResult<MelodyLinkResponse>

    @GET("mb-backend/api/v1/melodies/{melodyId}")
    suspend fun getMelodyLink(
        @Path("melodyId") melodyId:String,
    ):ApiResult<MelodyLinkResponse>

    @GET("mb-backend/api/v1/p/playlist/{playlistId}")
    suspend fun getPlaylist(
        @Path("playlistId") playlistId:String,
        @Query("deviceId") deviceId:String,
    ):ApiResult<PlaylistResponse>

    @GET("mb-backend/api/v1/playlist/{playlistId}")
    suspend fun getPlaylist(
        @Path("playlistId") playlistId:String,
    ):ApiResult<PlaylistResponse>


}
