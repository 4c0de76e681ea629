/*
 * Sends a listened-track report when tracking of the current track ends, and keeps the now-playing
 * context in step with infinite-listening queue items. finishTracking takes a snapshot of the
 * track id, start and position, then resets tracking and cancels the listen job. Unless the
 * context is DOWNLOADED, it launches sendTrackListenedOnline on an IO scope.
 * sendTrackListenedOnline reads the player duration on the main thread, passes progress to
 * PlaybackEventReporter and then posts the playback report through TrackRepository.
 * updateItemSource rewrites the QueueHolder context to ITEM_2_ITEM when the current queue item
 * belongs to infinite listening.
 */
package player.analytics

import android.annotation.SuppressLint
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import app.domain.api.QueueHolder
import app.domain.repository.TrackRepository
import app.media.UploadQueue
import app.model.search.SearchSection
import app.tracking.TrackLogContext
import analytics5.HitterAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import offline.OfflineListenedSaver

@SuppressLint("LogNotTimber")
class TrackListenedEventHandler(
    private val api: TrackRepository,
    private val player: ExoPlayer,
    internal val historyRepo: OfflineListenedSaver,
    internal val nowPlaying: QueueHolder,
    private val reporter: PlaybackEventReporter,
    internal val analytics: Analytics,
    private val currentTrack: ServiceImplW,
    private val queue: UploadQueue,
) {

    @Volatile
    private var listenJob: Job? = null

    @Volatile
    private var trackId: String? = null

    @Volatile
    internal var positionMs: Long = 0

    @Volatile
    internal var startedAtMs: Long = 0

    @Volatile
    internal var stopped: Boolean = false

    @Volatile
    internal var lastSource: String? = null

    /**
     * IO scope for report sends. These jobs are not stored in listenJob, so the cancel in
     * finishTracking does not stop a send that has already been launched.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)
    var elapsedMs: Long = 0L
    internal val mutex = Mutex()

    @Synchronized
    fun finishTracking() {
        // Synchronized so the snapshot and the reset happen together. The start and position are
        // copied into locals before the launch because positionMs is cleared right after, and the
        // coroutine would otherwise read the reset value.
        val id = this.trackId
        if (id != null) {
            val state = nowPlaying.get()
            if (state?.contextType == TrackLogContext.ContextType.DOWNLOADED) {
                // Downloaded tracks are not reported online
            } else {
                val started = this.startedAtMs
                val position = this.positionMs
                scope.launch {
                    sendTrackListenedOnline(id, started, position)
                }
            }
        }
        this.trackId = null
        this.positionMs = 0

        // Tracking state is cleared even when nothing was sent, so a second call finds no id and
        // sends nothing.
        listenJob?.cancel()
        listenJob = null
        stopped = true
    }


    @Synchronized
    fun markStopped() {
        // Only flags stopping: unlike finishTracking, it keeps the track id and sends nothing.
        stopped = true
    }

    fun updateItemSource(id: String?) {
        // getOrNull gives null when the player index is outside the queued batches. A null id then
        // matches the missing batch, but the null section stops the update.
        val ind = player.currentMediaItemIndex
        val track = queue.getQueuedBatches().getOrNull(ind)
        if (track?.id == id) {
            if (track?.range?.section == SearchSection.InfiniteListening.INFINITE_LISTENING) {
                val state = nowPlaying.get()
                if (state != null) {
                    val action = state.copy(
                        filter = track?.range?.name,
                        contextType = TrackLogContext.ContextType.ITEM_2_ITEM,
                        contextName = null
                    )
                    nowPlaying.setPlayer(action)
                }
            }
        }
    }

    internal suspend fun sendTrackListenedOnline(id: String, startMs: Long, finished: Long) {
        try {
            val context = nowPlaying.get()
            nowPlaying.setListener(TrackLogContext.ContextAction.PROGRESS)
            // Player state is read on Dispatchers.Main because ExoPlayer expects calls from its
            // application thread.
            val elapsed = withContext(Dispatchers.Main) { player.duration }
            // The start time is passed as the position. durationMs is the player duration less
            // 5000, so 200000 becomes 195000 and completion is reported five seconds before the
            // end.
            reporter.reportProgress(
                id,
                startMs,
                durationMs = elapsed - 5000,
                track = context?.contextName,
                source = currentTrack.mediaMetadata.value?.title?.toString()
            )

            // startedMs goes from milliseconds to seconds by integer division, so 95999 becomes
            // 95. finished is sent unchanged.
            api.reportPlayback(
                id = id,
                startedMs = startMs / 1000,
                finished = finished,
                action = context?.action?.name,
                type = context?.contextType?.name,
                filter = context?.filter,
            )
        } catch (e: Exception) {
            // Failures are printed, reported and logged but not rethrown, so the launched
            // coroutine ends quietly and the report is not retried.
            e.printStackTrace()
            HitterAnalytics.reportError(e)
            Log.d("debug", "TrackListenedEventHandler.sendTrackListenedOnline(): error = $e")
        }

    }

}
