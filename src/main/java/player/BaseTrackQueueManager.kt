/*
 * Removes a track from the ExoPlayer playlist after resolving its position in the UploadQueue, and
 * refuses while queue.diagnostics.status is true.
 */
package player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.brivarix.track.state.TrackQueueActionWhileAdException
import app.media.UploadQueue
import subscriber.source.ProfileReceiver
import androidx.media3.common.MediaItem

class BaseTrackQueueManager(
    val player: ExoPlayer,
    val queue: UploadQueue
) : ProfileReceiver {

    override suspend fun removeFromQueue(track: MediaItem) {
        if (!queue.diagnostics.status.value) {
            // Returns silently if the queue holds no key for the track.
            queue.loadKey(track.id) ?: return
            queue.queryByAppId(track.id)
                .takeIf { it > -1 }
                ?.let {
                    // The player change is switched to the main thread, where ExoPlayer is
                    // accessed.
                    withContext(Dispatchers.Main) {
                        RemoveFromQueueAction(it, this@BaseTrackQueueManager, track).invoke()
                    }
                }
        } else {
            throw TrackQueueActionWhileAdException()
        }
    }
}
