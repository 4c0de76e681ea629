/*
 * Fetches one page of album tracks from AlbumTracksApi, maps each response item with toTrack and
 * packs the paging fields into a TracksPage. Each track is then tagged with ContentMetadata
 * recording the Album type, the requested page and size, its position in the page and the query.
 */
package app.network.mapper

import result.toTrack
import api.AlbumTracksApi
import app.model2.ContentMetadata
import model.TracksPage
import app.domain.repository.PlaylistPageSource
import extensions.orFalse
import extensions.orZero
import result.ContentType

class AlbumTracksSource(private val api: AlbumTracksApi) : PlaylistPageSource {
    override suspend fun loadPage(page: Int, size: Int, query: String): TracksPage {
        val response = api.loadPage(page, size, query)
        // A missing content list yields a page with no tracks rather than failing.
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
        // Runs after result is built because isExplicit reads result.last; for page 3, size 20,
        // the fifth track gets indices 3, 20 and 4.
        tracks.forEachIndexed { index, track ->
            track.extraState = ContentMetadata(
                type = ContentType.Album,
                primaryIndex = page,
                secondaryIndex = size,
                tertiaryIndex = index,
                contentTypeId = query,
                isExplicit = result.last
            )
        }
        return result
    }
}
