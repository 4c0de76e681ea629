/*
 * Removes the player item at a known index, rechecking it first.
 */
package player

import androidx.media3.common.MediaItem

internal class RemoveFromQueueAction(
    private val index: Int,
    private val manager: BaseTrackQueueManager,
    private val track: MediaItem
) {
    operator fun invoke() {
        // The bounds and mediaId are rechecked because the playlist may change before this runs.
        if (index < manager.player.mediaItemCount &&
            manager.player.getMediaItemAt(index).mediaId == track.mediaId
        ) {
            manager.player.removeMediaItem(index)
        }
    }
}
