/*
 * Room entity for track_table, plus process-wide caches of stream URLs. On construction, a blank
 * streamUrl is replaced by a hitter_track URL built from id. The companion records when each
 * stream URL was cached, so callers can limit fresh requests to one per ten seconds per URL.
 */
package kz.brivarix.hitter_domain.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.model2.Ad
import app.model2.ContentMetadata
import java.util.concurrent.ConcurrentHashMap

@Entity(tableName = "track_table")
@Keep
data class Track(
    @PrimaryKey
    val id: String = "",
    val added: Long = 0,
    val artist: String = "",
    val color: String = "",
    val composers: List<String> = emptyList(),
    val cover: String = "",
    val deleted: Long = 0,
    val description: String = "",
    val duration: Long = 0,
    val isrc: String = "",
    val label: String = "",
    val liked: Boolean = false,
    val lyricists: List<String> = emptyList(),
    val premium: Boolean = false,
    val publisher: String = "",
    val title: String = "",
    val weight: Int = 0,
    var streamUrl: String = "",
    val isDisabled: Boolean = false,
    var ad: Ad? = null,
    val downloadAttachedToPlaylistId: String? = null,
    val userUuid: String? = null
) {
    /**
     * Room does not store it, and because it is declared in the body it is left out of equals,
     * hashCode, toString and copy.
     */
    @Ignore
    var extraFlag: Boolean = false

    // This is specific field we're using to store extra data inside main object
    // Without using database
    @Ignore
    var extraState: ContentMetadata? = null

    init {
        if (streamUrl.isBlank()) {
            streamUrl = "hitter_track://${id}"
        }
    }

    fun hasStreamUrl(): Boolean {
        // Also treats the literal text "null" as missing, the same value cacheStreamUrl refuses.
        return !streamUrl.isBlank() && streamUrl != "null"
    }

    companion object {

        /**
         * Keyed by stream URL, not by track id; values are cache times in epoch milliseconds.
         */
        val streamUrlTimestamps: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

        val streamUrlsByTrackId : ConcurrentHashMap<String, String> = ConcurrentHashMap()

        // Can we request new stream URL - or should we use previous one?
        fun canRequestStreamUrl(streamUrl: String): Boolean {
            // For example, a URL cached at t and checked at t+10000 gives false, and at t+10001
            // gives true; an unknown URL always passes.
            val urlUpdatePassed = System.currentTimeMillis() - (streamUrlTimestamps[streamUrl] ?: 0L) > 10000

            return !streamUrlTimestamps.containsKey(streamUrl) || urlUpdatePassed
        }

        @Synchronized
        fun cacheStreamUrl(
            trackId: String,
            trackStreamUrl: String
        ) {
            // Empty or "null" URLs are skipped, and an empty trackId also leaves both maps
            // untouched.
            if (trackStreamUrl.equals("") || trackStreamUrl.equals("null")) {
                return
            }

            if (trackId.isNotEmpty()) {
                streamUrlTimestamps[trackStreamUrl] = System.currentTimeMillis()
                streamUrlsByTrackId[trackId] = trackStreamUrl
            }
        }
    }
}
