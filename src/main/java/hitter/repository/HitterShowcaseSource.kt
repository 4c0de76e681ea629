/*
 * Loads hitter showcase data through the repository and turns each response into a sealed result,
 * either Success wrapping a UI model or a singleton Error. The melody link and single playlist
 * loads wrap everything in try/catch, so any thrown exception becomes Error. The melody list and
 * other-playlists loads map only a null response to Error and let repository exceptions reach the
 * caller. Headings are translated through the localizer of the injected PlaylistMapper instance,
 * while playlist conversion calls toPlaylist on the PlaylistMapper type.
 */
package hitter.repository

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.HitterRepository
import app.hitter.PlaylistMapper
import melody.Melodies
import melody.Melody
import melody.MelodyLink
import org.koin.core.component.KoinComponent

class HitterShowcaseSource(
    private val repository: HitterRepository,
    private val strings: PlaylistMapper,
) : KoinComponent {

    /**
     * A null melodyId throws at the !! inside the try, so it yields Error just like a failed
     * request, a null response or a null link.
     */
    suspend fun loadMelodyLink(
        melodyId: String?,
    ): MelodyLinkResult {
        return try {
            val melodyLinkResponse = repository.getMelodyLink(melodyId!!)
            val link = melodyLinkResponse?.link
            if (link == null) {
                MelodyLinkResult.Error
            } else {
                // An empty link fails this check with IllegalStateException, which the catch below
                // turns into Error, so Success always holds a non-empty link.
                check(link.isNotEmpty()) {
                    "Hitter data mapping error, melody link should not be null or empty"
                }
                MelodyLinkResult.Success(MelodyLink(link))
            }
        } catch (e: Exception) {
            MelodyLinkResult.Error
        }
    }

    suspend fun loadMelodies(
        hitterId: String?,
    ): MelodiesResult {
        // hitterId!! and the repository call sit outside any try, so a null id or a repository
        // exception propagates to the caller; only a null response maps to Error. For example, an
        // entry with id "7", title "" and artist "X" is dropped because the empty title returns
        // null from mapNotNull, while a kept entry with a null imageUrl gets "".
        return repository.getMelodies(hitterId!!)?.let { melodiesResponse ->
            // Melodies without an id, title or artist are skipped
            val melodies = melodiesResponse.melodies.mapNotNull { melody ->
                Melody(
                    id = melody.id?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                    title = melody.title?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                    artist = melody.artist?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                    imageUrl = melody.imageUrl ?: "",
                )
            }

            // The heading and button texts are translated on every call, and the mapped list is
            // copied into a new ArrayList.
            MelodiesResult.Success(
                Melodies(
                    title = strings.localizer.translate("hitter.track.list"),
                    moreButtonText = strings.localizer.translate("hitter.show.more"),
                    items = ArrayList(melodies)
                )
            )
        } ?: MelodiesResult.Error
    }

    suspend fun loadOtherPlaylists(
        playlistId: String,
    ): PlaylistsResult {
        // Exceptions thrown by getAllPlaylists are not caught here.
        val playlistsResponse = repository.getAllPlaylists()

        return if (playlistsResponse == null) {
            PlaylistsResult.Error
        } else {
            // Playlists that fail to map are skipped, the excluded one is filtered out
            val playlists = playlistsResponse.playlists.mapNotNull { playlist ->
                try {
                    // An exception while mapping one playlist drops only that entry; the id filter
                    // runs after mapping, so every mapped playlist whose id equals playlistId is
                    // removed, duplicates included.
                    PlaylistMapper.toPlaylist(playlist)
                } catch (e: Exception) {
                    null
                }
            }.filter { playlist ->
                playlist.id != playlistId
            }
            // The action button exists only when detailsAction has both a non-empty name and a
            // non-empty url; for example, name "All" with a null url gives false, actionText "All"
            // and the fallback actionLink.
            PlaylistsResult.Success(
                Playlists(
                    header = LayoutHeader(
                        title = strings.localizer.translate("hitter.other.playlists"),
                        isActionButtonExist = !playlistsResponse.detailsAction?.name.isNullOrEmpty() &&
                                !playlistsResponse.detailsAction?.url.isNullOrEmpty(),
                        actionText = playlistsResponse.detailsAction?.name ?: "",
                        actionLink = playlistsResponse.detailsAction?.url ?: "https://hub.example/showcase/hitter"
                    ),
                    items = playlists
                )
            )
        }
    }

    suspend fun loadPlaylist(
        playlistId: String?,
    ): PlaylistResult {
        return try {
            // Unlike loadOtherPlaylists, a mapping exception from toPlaylist here makes the whole
            // result Error, as do a null playlistId and any repository exception.
            val playlistResponse = repository.getPlaylist(playlistId!!)
            if (playlistResponse == null) {
                PlaylistResult.Error
            } else {
                PlaylistResult.Success(PlaylistMapper.toPlaylist(playlistResponse))
            }
        } catch (e: Exception) {
            PlaylistResult.Error
        }
    }

    /**
     * Every result interface pairs one Success wrapper with an Error object that carries no cause,
     * so callers can only tell that loading failed, not why.
     */
    sealed interface MelodyLinkResult {
        data class Success(
            val melodyLink: MelodyLink
        ) : MelodyLinkResult

        data object Error : MelodyLinkResult
    }

    sealed interface MelodiesResult {
        data class Success(
            val melodies: Melodies
        ) : MelodiesResult

        data object Error : MelodiesResult
    }

    sealed interface PlaylistsResult {
        data class Success(
            val playlists: Playlists
        ) : PlaylistsResult

        data object Error : PlaylistsResult
    }

    sealed interface PlaylistResult {
        data class Success(
            val playlist: Playlist
        ) : PlaylistResult

        data object Error : PlaylistResult
    }
}
