/*
 * Converts a PlaylistResponse into a Playlist in a companion function, so callers need no mapper
 * instance. The numeric id becomes the string id and is also put into the link passed as the last
 * field.
 */
package app.hitter

import localization.Translator
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.data.hitter.models.PlaylistResponse

class PlaylistMapper(val localizer: Translator) {

    companion object {
        fun toPlaylist(response: PlaylistResponse): Playlist {
            val id = response.id
            val title = response.title
            val cover = response.imageUrl
            val songsCount = response.melodiesCount
            // A null id or count, or a null or empty title or cover, throws here instead of
            // producing a partial Playlist.
            if (id == null || title.isNullOrEmpty() || cover.isNullOrEmpty() || songsCount == null) {
                throw IllegalStateException("Hitter data mapping error, playlist fields not be null or empty")
            }
            return Playlist(
                id.toString(),
                title,
                cover,
                songsCount,
                "https://links.example/showcase/hitter?id=$id",
            )
        }
    }
}
