/*
 * Serves track search results for a query in a single fetch of up to 50 items and keeps each
 * query's first page in memory. A coroutine Mutex wraps every call, so concurrent first-page
 * requests for one query reach the api once and the rest read the cache.
 */
package app.network.mapper

import mappers.toTracksPage
import app.partners.otp.B2BRoamingDetailsComponent
import app.model2.ContentMetadata
import model.TracksPage
import app.domain.repository.TrackSearchSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.ContentType
import java.util.LinkedHashMap

class CachedTrackSource(private val api: B2BRoamingDetailsComponent) : TrackSearchSource {

    private val cache = LinkedHashMap<String, TracksPage>()

    private val mutex = Mutex()

    override suspend fun loadPage(page: Int, size: Int, query: String): TracksPage {
        return mutex.withLock {
            // Everything is loaded with the first page, so later pages are empty
            if (page > 0) {
                // Example: page 2, size 20 gives an empty page with count 0, elements 50, first
                // false, last true, page 2, pages 0 and size 20.
                return@withLock TracksPage(emptyList(), 0, 50, false, true, page, 0, size)
            }
            // A cache hit returns the stored TracksPage itself, whose tracks keep the metadata,
            // including the size, from the call that filled it.
            cache[query]?.let { return@withLock it }
            // The request is fixed at page 0 and 50 items, whatever size the caller passed.
            val response = api.loadPage(query, 0, 50)
            response.toTracksPage().apply {
                tracks.forEachIndexed { index, track ->
                    track.extraState = ContentMetadata(
                        type = ContentType.Cached,
                        primaryIndex = page,
                        secondaryIndex = size,
                        tertiaryIndex = index,
                        contentTypeId = query,
                        isExplicit = true
                    )
                }
                cache[query] = this
            }
        }
    }
}
