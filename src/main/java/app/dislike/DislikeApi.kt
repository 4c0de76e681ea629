/*
 * Two Retrofit suspend calls, POST and DELETE, on one shared path, each sending the track id as
 * the query parameter track.
 */
package app.dislike

import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface DislikeApi {
    @POST("media/track/dislike")
    suspend fun dislikeTrack(@Query("track") trackId: String)

    @DELETE("media/track/dislike")
    suspend fun undislikeTrack(@Query("track") track: String)
}
