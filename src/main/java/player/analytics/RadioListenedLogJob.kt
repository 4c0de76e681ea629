/*
 * Sends at most one radio listened event for a track, holding the handler's mutex and giving up if
 * the work does not finish within 5000 ms. A key built from track id and start time is stored on
 * the handler, so a repeat of the same listen is not sent again. Nothing is sent while the
 * handler's listened time is zero.
 */
package player.analytics

import android.util.Log
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import playback.PlaybackPhase

class RadioListenedLogJob(
    private val startedAt: Long,
    private val mediaItemInfo: PlaybackPhase,
    private val trackId: String,
    private val controller: RadioListenedEventHandler,
) {

    suspend fun run() {
        controller.mutex.withLock {
            withTimeoutOrNull(5000L) {
                val uniqueListenId = trackId + "->" + startedAt
                // Integer division drops the remainder, so 90500 gives 90.
                val listenedDurationSec = startedAt / 1000L
                Log.d(
                    "debug"
                    , "RadioListenedEventHandler.launchRadioListenedLogRequestJob(): durationSec = $listenedDurationSec"
                )
                if (controller.listenedMs > 0L && (uniqueListenId != controller.lastStationId)) {
                    controller.lastStationId = uniqueListenId

                    RadioListenedEventHandler.sendRadioListened(controller, trackId, listenedDurationSec, mediaItemInfo, true)
                }
            }
        }
    }
}
