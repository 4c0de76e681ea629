/*
 * Contract for fetching playlists, melodies and melody links. Each result is nullable, so callers
 * must handle an absent response.
 */
package my.beeline.hub.data.hitter

import my.beeline.hub.data.hitter.models.MelodiesResponse
import my.beeline.hub.data.hitter.models.MelodyLinkResponse
import my.beeline.hub.data.hitter.models.PlaylistResponse
import my.beeline.hub.data.hitter.models.PlaylistsResponse

interface HitterRepository {
    /**
     * forceUpdate defaults to false, so a plain call may be answered from data the implementation
     * already holds.
     */
    suspend fun getAllPlaylists(forceUpdate:Boolean = false):PlaylistsResponse?
    suspend fun getMelodies(playlistId:String):MelodiesResponse?
    suspend fun getMelodyLink(melodyId:String):MelodyLinkResponse?
    suspend fun getPlaylist(playlistId:String):PlaylistResponse?
}
