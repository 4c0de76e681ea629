/*
 * Delegates appending to the owner queue's addItems and publishes the list it returns through the
 * shared reference for the caller.
 */
package app.playlist

import androidx.media3.common.MediaItem
import kotlin.jvm.internal.Ref

internal class AppendTracksAction(
    private val resultRef: Ref.ObjectRef<List<MediaItem>>,
    private val owner: MediaQueue,
    private val tracks: ArrayList<MediaItem>
) {
    suspend operator fun invoke() {
        val added = owner.addItems(tracks)
        resultRef.element = added
    }
}
