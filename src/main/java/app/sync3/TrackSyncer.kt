/*
 * Pulls tracks either from a resolver keyed by the newest queued batch or from a paged repository,
 * queues them as DTOs in an UploadQueue and hands the resulting media items to a callback on the
 * main thread. syncTracks, loadNext and loadPrevious each run under one Mutex, so only one of them
 * works on the queue at a time; loadPage and trimCache share that lock when reached through them.
 * After items are added at one end, trimCache may ask the callback to drop items from the other
 * end.
 */
package app.sync3

import callback.GenderLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kz.brivarix.hitter_domain.entities.Track
import app.media2.toMediaItem
import app.media.UploadQueue
import model.TracksResult
import app.domain.repository.TracksRepositoryProxy
import app.resolver.ValueResolver
import result.TracksSource
import result.toTrackDto
import search.TrackDto

class TrackSyncer(
    private val api: TracksRepositoryProxy,
    private val store: UploadQueue,
    private val remoteSource: ValueResolver
) {

    /**
     * Mutex is not reentrant, so code already holding it must call loadPage and trimCache directly
     * rather than through the locking methods.
     */
    private val mutex = Mutex()

    suspend fun syncTracks(lambda: GenderLambda?) {
        mutex.withLock {
            if (store.getQueuedBatches().isNotEmpty()) {
                val latestBatchId = store.getQueuedBatches().last().id
                // The newest queued batch's id is the resolver key.
                val resolvedTracks = remoteSource.resolve(latestBatchId) as TracksResult

                // Skip tracks that are already pending in the store
                val newTracks: List<Track> = resolvedTracks.tracks
                    .filter { !store.getPendingMap().containsKey(it.id) }

                // Caps each sync at 30 tracks; with 45 new tracks only the first 30 are sent.
                val nextBatch = newTracks.take(30)
                val nextDtos = nextBatch.map(Track::toTrackDto)
                // The DTOs returned by the store, not the ones passed in, become media items.
                val queuedDtos = store.sendBatch(nextDtos)
                val mediaItems = queuedDtos.map(TrackDto::toMediaItem)

                withContext(Dispatchers.Main) { lambda?.appendItems(mediaItems) }
                trimCache(true, lambda)
            }
        }
    }

    suspend fun loadNext(lambda: GenderLambda?) {
        mutex.withLock { loadPage(true, lambda) }
    }

    suspend fun loadPrevious(lambda: GenderLambda?) {
        mutex.withLock { loadPage(false, lambda) }
    }

    suspend fun loadPage(isNext: Boolean, lambda: GenderLambda?) {
        if (store.getQueuedBatches().isEmpty()) return

        // Paging forward starts from the newest batch, backward from the oldest.
        val boundaryCard = if (isNext) store.getQueuedBatches().last() else store.getQueuedBatches().first()
        val range = boundaryCard.range ?: return

        // From page 3 this gives 4 forward or 2 backward; maxOf keeps it from going below 0.
        val targetPage = maxOf(0, if (isNext) range.page + 1 else range.page - 1)

        if (store.getQueuedBatches().isEmpty()) return
        // Nothing more to load past the last page or before the first one
        if ((isNext && range.exhausted) || (!isNext && range.page == 0)) return

        val resolverKey = TracksSource.fromKey(range.header.id)
        val tracks = api.getTracksForPlayer(
            page = targetPage,
            pageSize = range.limit,
            cursor = range.cursor,
            kind = resolverKey
        )
        val dtos = tracks.map(Track::toTrackDto)
        // New pages go to the end via sendBatch and earlier pages to the front via uploadBatch.
        val queuedDtos = if (isNext) store.sendBatch(dtos) else store.uploadBatch(dtos)
        val mediaItems = queuedDtos.map(TrackDto::toMediaItem)

        withContext(Dispatchers.Main) {
            if (isNext) lambda?.appendItems(mediaItems) else lambda?.prependItems(mediaItems)
        }
        trimCache(isNext, lambda)
    }

    // Trims only once more than 500 batches are queued
    suspend fun trimCache(isNext: Boolean, lambda: GenderLambda?) {
        // With 500 batches nothing is trimmed; with 501 it trims.
        if (store.getQueuedBatches().size <= 500) return
        // Items were added at the end, so the start is trimmed, and the reverse after a prepend.
        if (isNext) {
            val removedCount = store.getPendingCount()
            withContext(Dispatchers.Main) { lambda?.trimStart(removedCount) }
        } else {
            val removedCount = store.getMaxBatchCount()
            withContext(Dispatchers.Main) { lambda?.trimEnd(removedCount) }
        }
    }
}
