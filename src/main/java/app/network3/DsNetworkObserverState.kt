package app.network3

import app.media2.MediaPlayerControls
import app.registry.DeepLinkChecker
import connectivity.ServiceInterfaceN
import di.KoinProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * This class is responsible for detecting the reconnection to the internet after
 * a network disruption.
 */
internal class DsNetworkObserverState(
    /* Provides access to the device's network state (online/offline). */
    val networkSource: ServiceInterfaceN,
    /* A CoroutineScope used to launch and manage background tasks (i.e. the player refresh). */
    val scope: CoroutineScope,
    /* A provider of the Koin container, used to access the [ExoPlayer] instance at runtime. */
    val playerProvider: KoinProvider
) {
    /* A reference to the currently running collection coroutine.
       Allows cancellation or restart if needed. */
    var job: Job? = null
    /* The last known key identifying the active player or media source.
       Used during reconnection to detect whether refresh is necessary. */
    var lastKey: String? = null
    /*
      Returns a key identifying the currently loaded media item.

      Used to:
     - Compare against previous player state to detect if refresh is needed.
     - Guard against stale refresh attempts after reconnection.
    */
    fun currentKey(): String? {
        // Null when the controls, the previous track or its state value is missing, which blocks
        // the refresh in the collector.
        return playerProvider.get().get<MediaPlayerControls>()?.previousTrack()?.state?.value?.let {
            DeepLinkChecker.key(it)
        }
    }
}
