/*
 * Loads more queue items into an ExoPlayer when playback nears either end of its current list. On
 * each media transition, onMediaItemTransition checks several gates: the content type must be
 * music, the listener must be active, and the profile manager must report visible. It then starts
 * at most one timed paging coroutine, which loads the next page or syncs tracks near the end, or
 * loads the previous page near the start. The shared jobs list is the single-flight guard, and
 * onShown, onCancelled and onDismissed pause, resume or cancel that work.
 */
package kz.brivarix.player.impl.paging

import analytics5.HitterAnalytics
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.domain.settings.ProfileManager
import app.media.MediaType
import app.media.UploadContext
import app.media.UploadQueue
import app.player.callbacks.PlayerCallbacks
import app.sync3.TrackSyncer
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.model.search.SearchSection

internal class PlayerPagingListener(
    private val pagingLoader: TrackSyncer,
    private val player: ExoPlayer,
    private val availability: ProfileManager,
    private val playlistSource: UploadQueue,
    private val contentTypeProvider: UploadContext
) : Player.Listener, PlayerCallbacks {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds in-flight paging jobs; a new load starts only while it is empty, and each job removes
     * itself on completion.
     */
    private val jobs: MutableList<Job> = Collections.synchronizedList(mutableListOf())
    /**
     * Cleared by onShown and set again by onCancelled; transitions are ignored while it is false.
     */
    private var active = true

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int
    ) {
        if (contentTypeProvider.getLogger().value != MediaType.MUSIC) return
        if (!active) return
        // With 20 items, an index of 17 or more triggers the next-page load, and an index of 2 or
        // less triggers the previous-page load.
        val nextPageItemsCount = 3
        val firstPageItemsCount = 2
        val index = player.currentMediaItemIndex
        val itemCount = player.mediaItemCount
        if (!availability.isVisible()) return

        // A lone item whose first queued batch has no mediaRange counts as a single track, which
        // is synced instead of paged.
        val isSingleTrack = itemCount == 1 &&
                playlistSource.getQueuedBatches().first().mediaRange == null
        // Infinite listening needs at least two items and the last queued batch's mediaRange value
        // set to INFINITE_LISTENING.
        val isInfinite = when {
            itemCount <= 1 -> false
            else -> playlistSource.getQueuedBatches().last().mediaRange?.value == SearchSection.InfiniteListening.INFINITE_LISTENING
        }

        // Near the end of the queue: load the following page
        if ((index >= itemCount - nextPageItemsCount || isSingleTrack) && jobs.isEmpty()) {
            val job = scope.launch {
                try {
                    // After 10 seconds the block is cancelled; the resulting
                    // TimeoutCancellationException passes the inner catch as a
                    // CancellationException and is swallowed by the outer one, so the job just
                    // ends.
                    withTimeout(10000) {
                        try {
                            if (isSingleTrack || isInfinite) {
                                pagingLoader.syncTracks(player = player)
                            }
                            else pagingLoader.loadNext(player = player)
                        } catch (e: CancellationException) {
                            // Rethrowing keeps cancellation and timeout working instead of
                            // reporting them as paging errors.
                            throw e
                        } catch (e: Exception) {
                            // Other failures are wrapped and reported, and the job completes
                            // normally.
                            HitterAnalytics.reportError(
                                PlayerPagingException(e.message, e)
                            )
                        }
                    }
                } catch (e: TimeoutCancellationException) { }
            }
            // After this add, jobs is no longer empty, so the previous-page branch below is
            // skipped in the same call. With 4 items at index 1, for example, only the forward
            // load runs.
            jobs.add(job)
            job.invokeOnCompletion {
                // Removal runs in a new coroutine on the same scope, which reopens the guard for
                // later transitions.
                scope.launch { jobs.remove(job) }
            }
        }

        // Near the start of the queue: load the preceding page
        if (!isSingleTrack && !isInfinite && index <= firstPageItemsCount && jobs.isEmpty()) {
            val job = scope.launch {
                try {
                    withTimeout(10000) {
                        try {
                            // Only reached for ordinary paged queues, since single-track and
                            // infinite queues have no preceding page.
                            pagingLoader.loadPrevious(player = player)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            HitterAnalytics.reportError(
                                PlayerPagingException(e.message, e)
                            )
                        }
                    }
                } catch (e: TimeoutCancellationException) { }
            }
            jobs.add(job)
            job.invokeOnCompletion {
                scope.launch { jobs.remove(job) }
            }
        }
    }

    override fun onShown() {
        active = false
    }

    override fun onDismissed() {
        // Iterating a synchronizedList requires holding its lock; cancelling then clearing empties
        // the guard so a later transition can start a new load.
        synchronized(jobs) {
            jobs.forEach { job ->
                job.cancel(cause = null)
            }
            jobs.clear()
        }
    }

    override fun onCancelled() {
        active = true
    }

    /**
     * Wraps a paging failure with its original message and cause for analytics reporting.
     */
    class PlayerPagingException(
        message: String?,
        cause: Throwable?
    ) : Exception(message, cause)
}
