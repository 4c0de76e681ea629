package my.beeline.hub.hitter.interactors

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.hitter.models.HitterMapper
import my.beeline.hub.hitter.models.melodies.Melodies
import my.beeline.hub.hitter.models.melodies.MelodyLink
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HitterPlaylistInteractor(
    private val hitterRepository: HitterRepository,
    private val hitterMapper: HitterMapper
) : KoinComponent {
    /**
     * Resolved lazily through KoinComponent on first use, not at construction, so a missing
     * AccountHolder binding fails only when loadOtherPlaylists runs.
     */
    private val accountHolder: AccountHolder by inject()

    suspend fun getMelodyLink(melodyId: String): MelodyLink =
        hitterRepository.getMelodyLink(melodyId).let(hitterMapper::map)

    suspend fun loadMelodies(playlistId: String): Melodies =
        hitterRepository.getMelodies(playlistId).let(hitterMapper::map)

    suspend fun loadOtherPlaylists(excludedPlaylistId: String): Playlists {
        // The account is read at call time, so each call uses whichever account the holder has
        // then.
        val account = accountHolder.account
        // The mapper gets excludedPlaylistId along with all playlists, so removing that playlist
        // happens in mapping, not in the repository request.
        return hitterRepository.getAllPlaylists(account).let { hitterMapper.map(it, excludedPlaylistId) }
    }

    suspend fun loadPlaylist(playlistId: String): Playlist =
        hitterRepository.getPlaylist(playlistId).let(hitterMapper::map)
}
