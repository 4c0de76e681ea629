/*
 * Replaces the queue's contents with a single entry built from ad data. State moves to
 * initializing, the queue is cleared and refilled inside runExclusive, and the selection is set
 * from the given tracks and track. State then becomes initialized and the loading flow turns true.
 */
package app.playlist

import app.auth3.ApiServiceProvider
import app.model.search.AdInfo
import app.model.search.MediaItem
import kotlinx.coroutines.CoroutineScope

internal class FetchMediaDataForAdAction(
    private val owner: MediaQueue,
    private val tracks: ArrayList<MediaItem>,
    private val track: MediaItem,
    private val adInfo: AdInfo
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        MediaQueue.setState(owner, PlayerState.STATE_INITIALIZING)
        // Replaces the queue with a single item built from the ad.
        owner.runExclusive {
            // Clearing first makes the ad item the only entry in both the list and the id map.
            owner.clear()
            val info = adInfo
            val title = info.title
            val subtitle = info.subtitle
            val coverUrl = info.coverUrl
            val streamUrl = info.streamUrl
            val media = MediaItem(info.id, streamUrl, subtitle, title, coverUrl, 1933150)
            owner.items.add(media)

            owner.itemsById[info.id] = media

        }
        owner.selectedItem = ApiServiceProvider(tracks, track)
        MediaQueue.setState(owner, PlayerState.STATE_INITIALIZED)
        // The loading flag is set only after the initialized state is published.
        owner.isLoadingFlow.value = true
    }
}
