/*
 * Ticks once a second and adds 1000 ms to handler.startedAtMs while the handler is not stopped. It
 * reports after the first second and at each multiple of 5000 ms. Reports go to the offline saver
 * when the now-playing context is DOWNLOADED, and otherwise to an online log job.
 */
package player.analytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tracking.TrackLogContext

class TrackListenedPlayJob(
    private val handler: TrackListenedEventHandler,
    private val trackId: String
) {
    suspend fun run() {
        delay(1000)
        while (true) {
            if (!handler.stopped) {
                handler.startedAtMs += 1000
                handler.positionMs =
                    withContext(Dispatchers.Main) { fetchPosition(handler) }
                // If positionMs is still below 1 after the first second, the count restarts at 0,
                // so nothing is reported until playback advances.
                if (handler.startedAtMs == 1000L && handler.positionMs < 1) {
                    handler.startedAtMs = 0
                }
                if (handler.startedAtMs == 1000L || (handler.startedAtMs > 0 && (handler.startedAtMs / 1000) % 5 == 0L)) {
                    // Every report from 30000 ms on calls onListened30Seconds again, e.g. at
                    // 30000, 35000 and 40000.
                    if (handler.startedAtMs >= 30000) {
                        handler.analytics.onListened30Seconds(trackId)
                    }
                    val topTrackLogContext = handler.nowPlaying.get()
                    if (topTrackLogContext != null && topTrackLogContext.contextType == TrackLogContext.ContextType.DOWNLOADED) {
                        val offlineStartedAtMs = handler.elapsedMs
                        val offlineEndedAtMs = System.currentTimeMillis()
                        handler.scope.launch {
                            OfflineListenedSaver(
                                handler,
                                trackId,
                                offlineStartedAtMs,
                                offlineEndedAtMs
                            ).run()
                        }
                    } else {
                        // These values are copied before launching so later ticks cannot change
                        // them. The count is passed as the job's start value and the position as
                        // its end value.
                        val listenedMs = handler.startedAtMs
                        val positionMs = handler.positionMs
                        handler.scope.launch {
                            OnlineLogRequestJob(
                                handler,
                                trackId,
                                listenedMs,
                                positionMs
                            ).run()
                        }
                    }
                }
            }
            delay(1000)
        }
    }
}
