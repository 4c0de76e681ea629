/*
 * Loads one page of chart tracks for a block by passing data.code to ChartTracksApi, and returns a
 * TracksPage whose null paging fields fall back to false or 0. Each track is tagged with
 * ContentMetadata of type Chart, with the block code where the other sources put the search query.
 */
package app.network.mapper

import result.toTrack
import api.ChartTracksApi
import app.model2.BlockType
import app.model2.ContentMetadata
import model.TracksPage
import app.domain.repository.OfflineSource
import result.ContentType

class ChartTracksSource(private val api: ChartTracksApi) :
    OfflineSource {

    override suspend fun loadOffline(page: Int, size: Int, data: BlockType): TracksPage {
        val response = api.loadOffline(data.code, page, size)
        val first = response.first ?: false
        val last = response.last ?: false
        val pages = response.pages ?: 0
        val currentPage = response.page ?: 0
        val pageSize = response.size ?: 0
        val count = response.count ?: 0
        val elements = response.elements ?: 0

        // A null content list becomes an empty mutable list.
        val tracks = response.content?.map { it.toTrack() } ?: mutableListOf()

        // Arguments are positional: tracks, count, elements, first, last, page, pages, size.
        val result = TracksPage(tracks, count, elements, first, last, currentPage, pages, pageSize)
        // Tagging follows construction because isExplicit copies result.last.
        tracks.forEachIndexed { index, track ->
            track.extraState = ContentMetadata(
                type = ContentType.Chart,
                primaryIndex = page,
                secondaryIndex = size,
                tertiaryIndex = index,
                contentTypeId = data.code,
                isExplicit = result.last
            )
        }
        return result
    }
}
