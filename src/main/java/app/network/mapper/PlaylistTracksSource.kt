/*
 * Fetches a page of playlist tracks from PlaylistTracksApi and turns it into a TracksPage, mapping
 * each content item with toTrack. After building the page, it tags every track with
 * ContentMetadata of type Playlist, holding the requested page and size, the track's index in this
 * page and the query, with isExplicit taken from the page's last flag.
 */
package app.network.mapper

import result.toTrack
import api.PlaylistTracksApi
import app.model.BlockTracksResponse
import app.model2.ContentMetadata
import model.TracksPage
import app.domain.repository.AlbumPageSource
import extensions.orFalse
import extensions.orZero
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import result.ContentType

class PlaylistTracksSource(private val api: PlaylistTracksApi, gson: Gson) :
    AlbumPageSource {

    override suspend fun loadPage(page: Int, size: Int, query: String): TracksPage {
        val response = api.loadPage(page, size, query)
        // Null content gives an empty track list, so a page with no items still carries its paging
        // counts.
        val tracks = response.content?.map { it.toTrack() } ?: emptyList()
        val result = TracksPage(
            tracks = tracks,
            count = response.count.orZero(),
            elements = response.elements.orZero(),
            first = response.first.orFalse(),
            last = response.last.orFalse(),
            page = response.page.orZero(),
            pages = response.pages.orZero(),
            size = response.size.orZero()
        )
        // The tertiary index restarts at 0 on every page; for page 1, size 10, the third track
        // gets 1, 10 and 2.
        tracks.forEachIndexed { index, track ->
            track.extraState = ContentMetadata(
                type = ContentType.Playlist,
                primaryIndex = page,
                secondaryIndex = size,
                tertiaryIndex = index,
                contentTypeId = query,
                isExplicit = result.last
            )
        }
        return result
    }

    private val cache = ConcurrentHashMap<String, BlockTracksResponse>()
    private val mutex = ReentrantLock()
}
