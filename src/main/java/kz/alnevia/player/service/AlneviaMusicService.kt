package kz.alnevia.player.service

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import org.koin.core.context.GlobalContext

/**
 * The music service that PlayerInitCoroutine's media controller connects to: it serves one media
 * session over the app's shared player from Koin. The player outlives the service, so only the
 * session is released when the service goes away.
 */
class AlneviaMusicService : MediaSessionService() {

    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, GlobalContext.get().get<ExoPlayer>()).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }
}
