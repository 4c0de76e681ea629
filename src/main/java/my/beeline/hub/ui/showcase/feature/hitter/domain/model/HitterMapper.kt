/*
 * Converts a playlists response into the showcase Playlists model: a header built from category
 * info and the details action, plus the playlist items. Incomplete items are dropped, but a
 * missing title fails the whole mapping.
 */
package my.beeline.hub.ui.showcase.feature.hitter.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.models.PlaylistsResponse
import my.beeline.hub.ui.deeplink.handler.HitterDeeplinkHandler
import my.beeline.hub.utils.takeIfNotEmpty

object HitterMapper {

    fun map(response: PlaylistsResponse): Playlists {
        val title = response.categoryInfo?.title
        val actionName = response.detailsAction?.name
        val actionUrl = response.detailsAction?.url

        // A null or empty category title throws IllegalStateException rather than producing a
        // header, so callers must handle this failure.
        if (title.isNullOrEmpty()) {
            val exception = IllegalStateException("Hitter data mapping error, title must not be empty")
            throw exception
        }
        // The action button appears only when both name and url are non-empty; the fallback link
        // is used only for a null url, not an empty one.
        val layoutHeader = LayoutHeader(
            title = title,
            isActionButtonExist = actionName.isNullOrEmpty().not() && actionUrl.isNullOrEmpty().not(),
            actionText = actionName.orEmpty(),
            actionLink = actionUrl ?: "https://app.example/showcase/hitter",
        )

        val playlists = mutableListOf<Playlist>()
        response.playlists.forEach { playlist ->
            val id = playlist.id.toString().takeIfNotEmpty()
            val title = playlist.title?.takeIfNotEmpty()
            val image = playlist.imageUrl?.takeIfNotEmpty()
            val link = "${HitterDeeplinkHandler.URL}?id=$id"
            // Items lacking an id, title or image are skipped while keeping order; three playlists
            // with the second missing its image yield two items.
            if (id == null || title == null || image == null) return@forEach
            playlists.add(
                Playlist(
                    id = id,
                    title = title,
                    imageUrl = image,
                    link = link,
                )
            )
        }

        return Playlists(header = layoutHeader, items = playlists)
    }

}
