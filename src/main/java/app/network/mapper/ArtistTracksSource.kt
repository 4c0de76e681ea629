/*
 * Loads a page of artist tracks through the ActivateViewModel-typed api, converts each item with
 * toTrack and returns a TracksPage carrying the response's paging fields. Every track is stamped
 * with ContentMetadata of type Artist, so the requested page, size, query and in-page index stay
 * attached to it.
 */
package app.network.mapper

import result.toTrack
import my.beeline.hub.identification.selfservice.register.ActivateViewModel
import app.model2.ContentMetadata
import model.TracksPage
import app.domain.repository.ArtistPageSource
import extensions.orFalse
import extensions.orZero
import result.ContentType

class ArtistTracksSource(private val api: ActivateViewModel) : ArtistPageSource {

    override suspend fun loadPage(page: Int, size: Int, query: String): TracksPage {
        val response = api.loadPage(page, size, query)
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
        // primaryIndex and secondaryIndex come from the caller's arguments, not from the response,
        // so they match the request even if the server reports other values.
        tracks.forEachIndexed { index, track ->
            track.extraState = ContentMetadata(
                type = ContentType.Artist,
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
