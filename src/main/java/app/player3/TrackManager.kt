/*
 * Holds player controls and an ExoPlayer, copies three values from playerState, and defines a cold
 * flow that samples the player each second.
 */
package app.player3

import androidx.media3.exoplayer.ExoPlayer
import app.media.ServiceInterfaceC
import app.media.UploadQueue
import app.media2.MediaPlayerControls
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class TrackManager(
    val playerState: MediaPlayerControls,
    val player: ExoPlayer,
    val trackInfo: UploadQueue,
    val playbackSettings: ServiceInterfaceC,
) {
    /**
     * Each is read once, at construction.
     */
    val currentTrack = playerState.previousTrack
    val bufferedPercent = playerState.currentTrack
    val playingState = playerState.nextTrack

    // Polls the player once a second and emits the value it reports
    private val timePassed = flow {
        // Polling starts only on collection and stops when the collector is cancelled during
        // delay.
        while (true) {
            emit(player.d())
            delay(1000)
        }
    }
}
