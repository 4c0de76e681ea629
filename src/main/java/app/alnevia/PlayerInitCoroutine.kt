/*
 * Wires the ExoPlayer from the global Koin container to three listeners, then asks Media3 to
 * connect a MediaController to AlneviaMusicService through a session token. The player, the
 * analytics listener and the paging listener all come from GlobalContext, so Koin must be started
 * before start runs.
 */
package app.alnevia

import android.content.ComponentName
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import player.analytics.AnalyticsPlayerListener
import app.media2.MediaPlayerControls
import kz.brivarix.player.impl.paging.PlayerPagingListener
import kz.alnevia.player.service.AlneviaMusicService
import org.koin.core.context.GlobalContext

/** Attaches the player listeners and connects a media controller to the music service. */
class PlayerInitCoroutine(val appContext: Context, val playerListener: MediaPlayerControls) {
    suspend fun start() {
        val sessionToken = SessionToken(
            appContext,
            ComponentName(appContext, AlneviaMusicService::class.java),
        )

        val player = GlobalContext.get().get<ExoPlayer>()
        player.addListener(GlobalContext.get().get<AnalyticsPlayerListener>())
        player.addListener(playerListener)
        player.addListener(GlobalContext.get().get<PlayerPagingListener>())
        val sdkScope = AppScopeHolder.scope
        // start returns once the asynchronous connection has been requested and does not wait for
        // the controller to finish connecting.
        MediaController.Builder(appContext, sessionToken).buildAsync()
    }
}
