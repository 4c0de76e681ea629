/*
 * Koin definition that builds PlayerRouter from the player controls, ExoPlayer instance, upload
 * queue and media service resolved in the scope.
 */
package di11

import androidx.media3.exoplayer.ExoPlayer
import app.media2.MediaPlayerControls
import app.media.MediaService
import app.media.UploadQueue
import app.router.PlayerRouter
import org.koin.core.definition.Definition

val playerDefinition: Definition<PlayerRouter> = {
    PlayerRouter(
        get<MediaPlayerControls>(),
        get<ExoPlayer>(),
        get<UploadQueue>(),
        get<MediaService>()
    )
}
