/*
 * Fetches hitter data from HitterRepository and turns it into feature models with HitterMapper.
 * Each method is a suspend call that gives null when the repository returns null, and otherwise
 * returns the mapped result.
 */
package my.beeline.hub.hitter.interactors

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.hitter.models.HitterMapper
import my.beeline.hub.hitter.models.melodies.Melodies
import my.beeline.hub.hitter.models.melodies.MelodyLink
import org.koin.core.component.KoinComponent

class HitterPlaylistInteractor(
    private val hitterRepository: HitterRepository,
    private val hitterMapper: HitterMapper
) : KoinComponent {
    /**
     * The ?.let skips mapping entirely when the repository has no link, so the mapper never
     * receives null.
     */
    suspend fun getMelodyLink(melodyId: String): MelodyLink? =
        hitterRepository.getMelodyLink(melodyId)?.let(hitterMapper::map)

    suspend fun loadMelodies(playlistId: String): Melodies? =
        hitterRepository.getMelodies(playlistId)?.let(hitterMapper::map)

    suspend fun loadOtherPlaylists(excludedPlaylistId: String): Playlists? {
        // The repository returns every playlist, and the mapper receives that full list together
        // with excludedPlaylistId.
        return hitterRepository.getAllPlaylists()?.let { hitterMapper.map(it, excludedPlaylistId) }
    }

    suspend fun loadPlaylist(playlistId: String): Playlist? =
        hitterRepository.getPlaylist(playlistId)?.let(hitterMapper::map)
}
