/*
 * Resolves a page of tracks for a query, range and TracksType. getTracksForPlayer builds a key and
 * checks the shared TrackCache first, then strictCache, and only then calls resolveTracks.
 * resolveTracks dispatches on the type to one data source and records each track's extraFlag in
 * trackQueue. Afterwards the tracks are stored in the LRU cache unless the type is in
 * uncachedTypes.
 */
package app.domain.repository

import app.model2.BlockType
import app.model2.BlockType.Discovery
import app.model2.BlockType.PersonalPlaylist
import model.TracksPage
import app.resolver.ValueResolver
import app.settings.SettingsStore
import result.TracksType
import result.TracksType.Artist
import result.TracksType.Chart
import result.TracksType.Cloud
import result.TracksType.Count
import result.TracksType.Genre
import result.TracksType.History
import result.TracksType.Invalid
import result.TracksType.Mix
import result.TracksType.Offline
import result.TracksType.Popular
import result.TracksType.Queue
import result.TracksType.Recommended
import result.TracksType.Remote
import result.TracksType.Search
import result.TracksType.Session
import result.TracksType.Stream
import kz.brivarix.hitter_domain.entities.Track
import java.util.Collections
import java.util.HashMap

class TracksRepositoryProxy(
        private val popularTracksDataSource: PlaylistPageSource,
        private val localTracksDataSource: SearchResultSource,
        private val cloudTrackRepository: TrackRepository,
        private val offlineTracksCountDataSource: CountSource,
        private val personalizedTracksDataSource: ArtistPageSource,
        private val offlineTracksPageDataSource: TrackPageSource,
        private val streamTracksPageDataSource: AlbumPageSource,
        private val genreRecommendedTracksDataSource: GenrePageSource,
        private val trackHistory: ValueResolver,
        private val offlineDataSource: OfflineSource,
        private val trackCache: TrackCache,
        private val trackQueue: SettingsStore,
        private val mixDataSource: TrackSearchSource) {
    /**
     * Only Discovery and PersonalPlaylist block pages from Chart and Queue loads are written here,
     * and this class never removes an entry. It is synchronized because the reads in
     * getTracksForPlayer and the writes in resolveTracks go through the same map.
     */
    private val strictCache: MutableMap<String, TracksPage> = Collections.synchronizedMap(HashMap())
    /**
     * With query "q", from 20, to 40 and a type whose code is c, the key is "q:c:20:40". For Chart
     * with a Discovery query it is "q:20", which drops the type code and to.
     */
    private fun cacheKey(query: String, type: TracksType, from: Int, to: Int): String {
        return if (type is Chart &&
                BlockType.fromCode(query) is Discovery) query + ":" + from else query + ":" + type.code + ":" + from + ":" + to
    }

    private suspend fun resolveTracks(from: Int,
                                      to: Int,
                                      query: String,
                                      type: TracksType): TracksPage {
        // Invalid throws before any source or cache is touched. Offline and Popular share the
        // offline page source, and Recommended, Session and Mix share mixDataSource.
        val page: TracksPage = when (type) {
            is Invalid -> throw IllegalArgumentException("No such tracks type")
            is Remote -> popularTracksDataSource.loadPage(from, to, query)
            is Offline, Popular -> offlineTracksPageDataSource.loadPage(from, to, query)
            is Recommended, is Session, Mix ->
                mixDataSource.loadPage(from, to, query)
            is Count -> offlineTracksCountDataSource.loadRange(from, to)
            is Artist -> personalizedTracksDataSource.loadPage(from, to, query)
            is Chart -> {
                val blockType = BlockType.fromCode(query)
                if (blockType == Discovery && from > 0) // discovery block returns nothing past the first page
                    TracksPage(emptyList<Track>(), 0, 0, false, false, 0, 0, 0)
                else {
                    val blockPage = offlineDataSource.loadOffline(from, to, BlockType.fromCode(query))
                    // Chart is in uncachedTypes, so for these two blocks strictCache is the only
                    // cache. A repeated request with the same key skips loadOffline.
                    if (blockType in arrayOf(Discovery,
                                    PersonalPlaylist)) {
                        // cache locally
                        strictCache[cacheKey(query, type, from, to)] = blockPage
                    }
                    blockPage
                }
            }
            is Queue -> {
                val blockType = BlockType.fromCode(query)
                // Only a first page is loaded, and any from of zero or below counts as one. Later
                // offsets get an empty page, which the LRU cache then stores because Queue is not
                // in uncachedTypes.
                if (from <= 0) {
                    val blockPage = offlineDataSource.loadOffline(from, to, BlockType.fromCode(query))
                    if (blockType in arrayOf(Discovery,
                                    PersonalPlaylist)) {
                        strictCache[cacheKey(query, type, from, to)] = blockPage

                    }
                    blockPage
                } else TracksPage(emptyList<Track>(), 0, 0, false, false, 0, 0, 0)
            }
            is Stream -> streamTracksPageDataSource.loadPage(from, to, query)
            is Genre -> genreRecommendedTracksDataSource.loadPage(from, to, query)
            is History -> trackHistory.resolve(query)
            is Search -> localTracksDataSource.search(from, to, query)
            is Cloud -> cloudTrackRepository.loadPage(from)
        }
        val existing = page.tracks
        // associateBy keeps the last track for a duplicate id. If a source throws, this step and
        // all caching are skipped.
        trackQueue.saveAll(existing.associateBy({ track: Track -> track.id }, { obj: Track -> obj.extraFlag }))
        return page
    }

    suspend fun getTracksForPlayer(from: Int, to: Int, query: String, type: TracksType): List<Track> {
        val key = cacheKey(query, type, from, to)
        // Lock on the same instance that cacheTracks uses. In access order, a get reorders the
        // LinkedHashMap, so even reads must not race with writes.
        val cachedPage = synchronized(trackCache) {
            trackCache.lruByKey[key]
        }
        if (cachedPage != null) {
            return cachedPage
        }
        // A hit here returns the stored page's tracks without adding them to the LRU cache.
        val mem = strictCache[key]
        if (mem != null) {
            return mem.tracks
        }
        val page = resolveTracks(from, to, query, type)
        val tracks = page.tracks
        if (type !in uncachedTypes) {
            // count, chart and artist pages are not kept in the LRU cache
            trackCache.cacheTracks(key, tracks)
        }
        return tracks
    }

    companion object {
        /**
         * Membership is tested with equals. Pages of these three types are only kept if
         * strictCache takes them.
         */
        private val uncachedTypes = arrayOf<TracksType>(Count, Chart, Artist)
    }
}
