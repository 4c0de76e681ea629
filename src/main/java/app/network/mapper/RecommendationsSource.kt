/*
 * Loads a range of recommended tracks where page and size may be null, passing them to
 * RecommendationsApi unchanged and mapping the reply into a TracksPage. Tracks are tagged with
 * ContentMetadata of type Recommendations, with their position in the returned list as the
 * tertiary index.
 */
package app.network.mapper

import result.toTrack
import api.RecommendationsApi
import app.model2.ContentMetadata
import model.TracksPage
import app.domain.repository.CountSource
import extensions.orFalse
import extensions.orZero
import result.ContentType

class RecommendationsSource(private val api: RecommendationsApi) :
    CountSource {

    override suspend fun loadRange(page: Int?, size: Int?): TracksPage {
        val response = api.loadRange(page, size)
        // A missing content list yields an empty track list.
        val tracks = response.content?.map { it.toTrack() } ?: emptyList()
        val result = TracksPage(
            tracks = tracks,
            count = response.count.orZero(),
            elements = response.elements.orZero(),
            first = response.first.orFalse(),
            last = response.last.orFalse(),
            page = response.page.orZero(),
            pages = response.pages.orZero(),
            size = response.size.orZero(),
        )
        // In the metadata a null page becomes 1 and a null size becomes 0, so a call with both
        // null tags the first track with 1, 0 and 0.
        tracks.forEachIndexed { index, track ->
            track.extraState = ContentMetadata(
                type = ContentType.Recommendations,
                primaryIndex = page ?: 1,
                secondaryIndex = size ?: 0,
                tertiaryIndex = index,
                contentTypeId = "",
                isExplicit = result.last
            )
        }
        return result
    }
}
