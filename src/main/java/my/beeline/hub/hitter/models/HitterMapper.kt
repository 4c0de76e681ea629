/*
 * Converts response models for melodies, melody links and playlists into UI models, and takes list
 * titles and button labels from localized strings. Missing required fields are handled in two
 * ways. The single-object maps throw IllegalStateException through checkNotNull or check. The list
 * maps drop bad entries instead, so the playlists map wraps the single-playlist map in try/catch
 * and skips failures rather than aborting the whole list.
 */
package my.beeline.hub.hitter.models

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.models.MelodiesResponse
import my.beeline.hub.data.hitter.models.MelodyLinkResponse
import my.beeline.hub.data.hitter.models.PlaylistResponse
import my.beeline.hub.data.hitter.models.PlaylistsResponse
import my.beeline.hub.hitter.models.melodies.Melodies
import my.beeline.hub.hitter.models.melodies.Melody
import my.beeline.hub.hitter.models.melodies.MelodyLink
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.takeIfNotEmpty

class HitterMapper(private val localizationManager: LocalizationManager) {
    /**
     * Throws IllegalStateException when link is null or takeIfNotEmpty yields null; otherwise the
     * value is wrapped in MelodyLink.
     */
    fun map(response: MelodyLinkResponse) = with(response) {
        checkNotNull(link?.takeIfNotEmpty()) {
            "Hitter data mapping error, melody link should not be null or empty"
        }.let(::MelodyLink)
    }

    fun map(response: MelodiesResponse) = Melodies(
        title = localizationManager.getString("hitter.track.list"),
        items = response.melodies.mapNotNull {
            // A melody is dropped when id, title or artist comes back null from takeIfNotEmpty,
            // while a null imageUrl becomes an empty string.
            Melody(
                id = it.id?.takeIfNotEmpty() ?: return@mapNotNull null,
                title = it.title?.takeIfNotEmpty() ?: return@mapNotNull null,
                artist = it.artist?.takeIfNotEmpty() ?: return@mapNotNull null,
                imageUrl = it.imageUrl ?: ""
            )
        },
        moreButtonText = localizationManager.getString("hitter.show.more")
    )

    /**
     * The header enables details only when both name and url are non-empty, and falls back to a
     * fixed url when url is null.
     */
    fun map(response: PlaylistsResponse, excludedPlaylistId: String): Playlists {
        val name = response.detailsAction?.name
        val url = response.detailsAction?.url
        return Playlists(
            header = LayoutHeader(
                localizationManager.getString("hitter.other.playlists"),
                // details are shown only when both name and url are present
                !name.isNullOrEmpty() && !url.isNullOrEmpty(),
                name ?: "",
                url ?: "https://share.example/showcase/hitter"
            ),
            items = response.playlists
                .mapNotNull {
                    // Any playlist whose conversion throws is skipped, and the exclusion filter
                    // runs afterwards on the string form of the id.
                    try {
                        map(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                .filter { it.id != excludedPlaylistId }
        )
    }

    fun map(response: PlaylistResponse): Playlist {
        val id = response.id
        val title = response.title
        val imageUrl = response.imageUrl
        val melodiesCount = response.melodiesCount
        // Throws IllegalStateException if id or melodiesCount is null, or if title or imageUrl is
        // null or empty, so the lines below use them as non-null.
        check(!(id == null || title.isNullOrEmpty() || imageUrl.isNullOrEmpty() || melodiesCount == null)) {
            "Hitter data mapping error, playlist fields not be null or empty"
        }
        // The link embeds the raw id, so id 42 yields the query part id=42.
        return Playlist(
            id = id.toString(),
            title = title,
            imageUrl = imageUrl,
            melodiesCount = melodiesCount,
            link = "https://share.example/showcase/hitter?id=$id",
        )
    }
}
