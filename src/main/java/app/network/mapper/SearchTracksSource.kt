/*
 * Runs a track search page through the HandlerEntry api, maps the returned items with toTrack and
 * wraps them with the response's paging data in a TracksPage. Every track is then marked with
 * ContentMetadata of type Search, keeping the query, the requested page and size, and its index
 * within the page.
 */
package app.network.mapper

import extensions.orFalse
import extensions.orZero
import result.toTrack
import app.source.HandlerEntry
import app.domain.repository.TrackPageSource
import app.model2.ContentMetadata
import model.TracksPage
import result.ContentType

class SearchTracksSource(private val api: HandlerEntry) : TrackPageSource {
    override suspend fun loadPage(page: Int, size: Int, query: String): TracksPage {
        val response = api.loadPage(page, size, query)
        // With no content in the response, the page has an empty track list.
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
        // isExplicit mirrors result.last, so all tracks on one page share the same value.
        tracks.forEachIndexed { index, track ->
            track.extraState = ContentMetadata(
                type = ContentType.Search,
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
