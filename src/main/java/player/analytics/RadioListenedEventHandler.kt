/*
 * Measures how long each radio station plays and reports it through the queue repository and
 * analytics. When onPlay gets a new station, it flushes the old station's count, sends a START
 * event at 0 ms and starts a ticker. The ticker adds 1000 ms for each unpaused second and reports
 * every fifth second. destroy flushes the count and stops the ticker. Sends run fire-and-forget on
 * an IO scope.
 */
package player.analytics

import android.annotation.SuppressLint
import android.util.Log
import analytics5.HitterAnalytics
import app.model2.RadioStation
import androidx.media3.exoplayer.ExoPlayer
import player.PlayerStateHolder
import playback.PlaybackPhase
import playback.TrackQueueManager
import app.domain.repository.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@SuppressLint("LogNotTimber")
class RadioListenedEventHandler(
    val profile: ConfigProvider,
    val repository: TrackQueueManager,
    val player: ExoPlayer,
    val stateHolder: PlayerStateHolder
) {
    @Volatile
    var progressJob: Job? = null

    /**
     * Playing time of the current station in ms, always a multiple of 1000. Only onPlay resets it,
     * and only when it switches to a different station.
     */
    @Volatile
    var listenedMs: Long = 0

    @Volatile
    var currentStationId: String? = null

    @Volatile
    var paused: Boolean = false

    @Volatile
    var lastStationId: String? = null

    val scope = CoroutineScope(Dispatchers.IO)
    val mutex = Mutex()

    companion object {
        suspend fun sendRadioListened(
            handler: RadioListenedEventHandler,
            radioStationId: String,
            ms: Long,
            phase: PlaybackPhase,
            queueIsSkipped: Boolean
        ) {
            // The 30-second report fires only when ms is exactly 30000; the ticker counts in steps
            // of 1000, so it reaches that value after thirty playing seconds.
            if (ms == 30_000L) {
                // The station's 1-based position in the reloaded queue. If the id is missing,
                // indexOfFirst gives -1, so position is 0, getOrNull(-1) is null and the name
                // falls back to an empty string.
                val tracks = handler.repository.reloadQueue(true) as List<RadioStation>
                val position = tracks.indexOfFirst { it.id == radioStationId } + 1

                HitterAnalytics.track(
                    "radio_play30",
                    mapOf(
                        "position" to position,
                        "name" to (tracks.getOrNull(position - 1)?.title ?: "")
                    )
                )
            }
            // Only the insert is guarded: its failures are printed, reported and logged, not
            // rethrown.
            try {
                handler.repository.insertTrack(radioStationId, ms, phase, queueIsSkipped)
            } catch (error: Exception) {
                error.printStackTrace()
                HitterAnalytics.reportError(error)
                Log.d(
                    "debug",
                    "RadioListenedEventHandler.sendRadioListened(): error = $error"
                )
            }
        }

        fun launchSendRadioListened(
            handler: RadioListenedEventHandler,
            stationId: String,
            elapsedMs: Long,
            phaseParam: PlaybackPhase = PlaybackPhase.PROGRESS
        ) {
            handler.scope.launch {
                sendRadioListened(handler, stationId, elapsedMs, phaseParam, true)
            }
        }
    }

    @Synchronized
    fun destroy() {
        Log.d(
            "debug",
            "RadioListenedEventHandler.destroy()"
        )
        Log.d(
            "debug",
            "RadioListenedEventHandler.sendRadioListenedLeftoverIfNeeded()"
        )
        // The leftover goes out as a PROGRESS event with the full count. listenedMs is not cleared
        // here, so the next onPlay resets it.
        val leftoverStationId = currentStationId
        if (leftoverStationId != null) {
            launchSendRadioListened(this, leftoverStationId, listenedMs)
        }
        currentStationId = null
        progressJob?.cancel()
        progressJob = null
        paused = true
    }

    @Synchronized
    fun onPause() {
        Log.d(
            "debug",
            "RadioListenedEventHandler.onPause()"
        )
        paused = true
    }

    @Synchronized
    fun onPlay(radioStationId: String) {
        Log.d("debug", "RadioListenedEventHandler.onPlay(): radioStationId = $radioStationId")
        // paused follows the player's actual state, so an onPlay that comes before playback starts
        // counts no time. A repeat call for the same station only refreshes this flag and leaves
        // the ticker running.
        paused = !player.isPlaying
        if (radioStationId == currentStationId) {
            return
        }
        progressJob?.cancel()
        Log.d(
            "debug",
            "RadioListenedEventHandler.sendRadioListenedLeftoverIfNeeded()"
        )
        // The leftover must be read and sent before listenedMs is zeroed and currentStationId is
        // replaced. Otherwise the old station would be reported with 0 ms or under the new id.
        val leftoverStationId = currentStationId

        if (leftoverStationId != null) {
            launchSendRadioListened(this, leftoverStationId, listenedMs)
        }
        listenedMs = 0
        scope.launch {
            sendRadioListened(
                this@RadioListenedEventHandler,
                radioStationId,
                0,
                PlaybackPhase.START,
                true
            )
        }
        currentStationId = radioStationId
        progressJob = scope.launch {
            delay(1000)
            while (true) {
                if (!paused) {
                    listenedMs += 1000
                    // Reports fire at 5000, 10000, 15000 ms and so on, and 30000 among them
                    // triggers the radio_play30 event. E.g. seven playing seconds send one report
                    // at 5000, and the 7000 is flushed on the next switch.
                    if (listenedMs > 0 && (listenedMs / 1000) % 5 == 0L) {
                        launchSendRadioListened(
                            this@RadioListenedEventHandler,
                            radioStationId,
                            listenedMs,
                            PlaybackPhase.PROGRESS
                        )
                    }
                }
                delay(1000)
            }
        }
    }

}
