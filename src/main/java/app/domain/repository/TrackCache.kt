/*
 * Keeps a small access-ordered cache of track lists keyed by string. Writes go through cacheTracks
 * under the instance lock, and TracksRepositoryProxy takes the same lock when it reads lruByKey.
 */
package app.domain.repository

import java.util.LinkedHashMap
import kz.brivarix.hitter_domain.entities.Track

class TrackCache {

    val lruByKey = LruTrackMap(4, 0.75f, true)

    fun cacheTracks(key: String, tracks: List<Track>) {
        synchronized(this) {
            lruByKey[key] = tracks
        }
    }

    // access-ordered map that keeps at most four entries
    class LruTrackMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
            LinkedHashMap<String, List<Track>>(initialCapacity, loadFactor, accessOrder) {
        /**
         * Runs after each put. With accessOrder true, both reads and writes move a key to the end,
         * so a put that makes the size five drops the least recently used list.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<Track>>?): Boolean {
            return size > 4
        }
    }
}
