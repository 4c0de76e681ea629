/*
 * Koin definition that builds BaseTrackQueueManager around the resolved ExoPlayer and UploadQueue.
 */
package di11

import androidx.media3.exoplayer.ExoPlayer
import app.media.UploadQueue
import org.koin.core.definition.Definition
import player.BaseTrackQueueManager

val playerControllerDefinition: Definition<BaseTrackQueueManager> = {
    BaseTrackQueueManager(
        get<ExoPlayer>(),
        get<UploadQueue>()
    )
}
