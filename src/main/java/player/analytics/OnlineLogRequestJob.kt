/*
 * Sends one online track-listened report under the handler's shared mutex, so concurrent jobs
 * check and update handler.lastSource one at a time. A send that runs longer than 5000 ms is
 * cancelled and dropped without an error.
 */
package player.analytics

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class OnlineLogRequestJob(
    private val handler: TrackListenedEventHandler,
    private val trackId: String,
    private val startMs: Long,
    private val endMs: Long
) {
    suspend fun run() {
        handler.mutex.withLock {
            withTimeoutOrNull(5000) {
                OnlineLogSender(handler, trackId, startMs, endMs).run()
            }
        }
    }
    class OnlineLogSender(
        private val handler: TrackListenedEventHandler,
        private val trackId: String,
        private val startMs: Long,
        private val endMs: Long
    ) {
        suspend fun run() {
            val source = "$trackId->$startMs"
            // lastSource is set before the send, so a send that times out or fails still blocks a
            // retry of the same key.
            if (startMs >= 1000 && source != handler.lastSource) {
                // skip values under one second and repeats of the last sent entry
                handler.lastSource = source
                handler.sendTrackListenedOnline(trackId, startMs, endMs)
            }
        }
    }
}
