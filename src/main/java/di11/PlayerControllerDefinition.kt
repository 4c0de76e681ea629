package di11

import androidx.media3.exoplayer.ExoPlayer
import app.media.UploadQueue
import org.koin.core.definition.Definition
import player.ExoPlayerTrackQueue

/**
 * The ExoPlayer and UploadQueue come from the graph, so they are the same ones given to other
 * definitions.
 */
val playerControllerDefinition: Definition<ExoPlayerTrackQueue> = {
    ExoPlayerTrackQueue(
        get<ExoPlayer>(),
        get<UploadQueue>()
    )
}
