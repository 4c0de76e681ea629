/*
 * Filters the incoming tracks against the owner queue's id map, hands back the survivors through
 * the shared reference, and then puts them at the head of the queue's list and into that same map.
 */
package app.playlist

import app.model.search.MediaItem
import kotlin.jvm.internal.Ref

// Prepends only the tracks that are not queued yet and indexes them by id.
internal class AddTracksToStartAction(
    private val newTracks: ArrayList<MediaItem>,
    private val resultRef: Ref.ObjectRef<List<MediaItem>>,
    private val owner: MediaQueue
) {
    suspend operator fun invoke() {
        val filteredTracks = ArrayList<MediaItem>()
        val newTracksList = newTracks
        val owner = owner
        for (track in newTracksList) {
            // The map is not updated inside this loop, so two new tracks that share an id both
            // pass the check; the list then holds both, and putAll keeps the later one under that
            // id.
            if (!owner.itemsById.containsKey(track.id)) {
                filteredTracks.add(track)
            }
        }
        resultRef.element = filteredTracks
        // Index 0 keeps the new tracks in their given order ahead of the existing ones: queue [c]
        // plus [a, b] becomes [a, b, c].
        owner.items.addAll(0, filteredTracks)
        val itemsById = owner.itemsById
        val entries = ArrayList<Pair<String, MediaItem>>(filteredTracks.size)

        for (track in filteredTracks) {
            val id = track.id
            entries.add(Pair(id, track))
        }

        itemsById.putAll(entries)
    }
}
