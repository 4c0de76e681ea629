/*
 * After a reconnect, restarts playback when the same media item is still loaded. collect suspends
 * for as long as the state flow is observed, so the caller runs it in its own coroutine.
 */
package app.network3

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NetworkChangesCollector(
    private val monitor: DsNetworkObserverState,
) {
    /**
     * The 500 ms debounce collapses quick flaps: false then true within 200 ms delivers only true.
     * collectLatest cancels handling of a value when a newer one arrives.
     */
    suspend fun collect() {
        monitor.networkSource.observeNetwork()
            .debounce(500L)
            .collectLatest { isConnected ->
                if(isConnected == true) {
                    // Nothing happens if lastKey was never set, or if no item is loaded now,
                    // because currentKey is then null.
                    if(!monitor.lastKey.isNullOrBlank() && monitor.currentKey() == monitor.lastKey) {
                        // The same item is still loaded -> refresh the player
                        monitor.scope.launch {
                            // The player is accessed on the main thread.
                            withContext(Dispatchers.Main) {
                                val player = monitor.playerProvider.get().getOrNull<ExoPlayer>()
                                // prepare is called before play so that a player stopped by the
                                // outage is reloaded before it resumes.
                                if(player != null && !player.isPlaying)
                                {
                                    player.prepare()
                                    player.play()
                                }
                            }
                        }
                    }
                }
            }
    }

}
