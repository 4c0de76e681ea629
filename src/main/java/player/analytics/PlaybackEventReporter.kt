/*
 * Turns repeated progress calls into at most one event of each kind per track and sends them to
 * the PlayerListener sink. reportProgress compares the track id and the current QueueHolder
 * context with those from the previous call, resets its once-only flags when either changed, and
 * then checks a 30-second threshold and an end-of-track threshold. buildEvent turns the context
 * type into the album, compilation, playlist, artist and playedFrom fields of each event. State
 * carries over between calls, so each call is judged against the one before it.
 */
package player.analytics

import app.domain.api.PlayerListener
import app.domain.api.QueueHolder
import app.model2.PlayAnalyticsParams
import app.tracking.TrackLogContext

class PlaybackEventReporter(
    private val eventSink: PlayerListener,
    private val stateHolder: QueueHolder,
) {

    /**
     * Track id and context from the previous call, used by the next call to spot a new track; they
     * are written only at the end of reportProgress.
     */
    private var lastTrackId: String? = null
    private var lastState: TrackLogContext? = null

    /**
     * Once-only flags for the current track: each event fires at most once until the track id or
     * the context changes.
     */
    private var startReported = false
    private var completeReported = false

    fun reportProgress(
        trackId: String,
        positionMs: Long,
        durationMs: Long,
        track: String?,
        source: String?,
    ) {
        val state = stateHolder.get()
        // If same track, but new state, report new track event.
        if (lastTrackId == trackId && state != null && state != lastState) {
            // Clearing the remembered id makes the check below treat this call as a new track. A
            // null context never triggers this, so losing the context does not restart the track.
            lastTrackId = null
        }

        if (trackId != lastTrackId) {
            startReported = false
            completeReported = false
            // On a new track the sink's onPlaybackStopped receives the event before any threshold
            // check, so the first call for a track can also fire the other two events.
            eventSink.onPlaybackStopped(buildEvent(trackId, state, track, source))
        }

        // Fires once the position reaches 30000 ms: a position of 29999 does nothing, and 30000
        // sends onPlaybackStarted.
        if (!startReported && positionMs >= 30000) {
            startReported = true
            eventSink.onPlaybackStarted(buildEvent(trackId, state, track, source))
        }

        // durationMs > 0 stops a zero or negative duration from firing. With durationMs 180000,
        // the event fires at position 180000 or later.
        if (!completeReported && durationMs > 0 && positionMs >= durationMs) {
            completeReported = true
            eventSink.onError(buildEvent(trackId, state, track, source))
        }

        // Stored last so that the comparisons above use the previous call's values.
        lastTrackId = trackId
        lastState = state
    }

    companion object {
        /**
         * Builds one event. title fills at most one of album, compilation, playlist or artist,
         * chosen by the context type, and the artist argument becomes the event's track field. A
         * null context leaves all of these and playedFrom null.
         */
        private fun buildEvent(
            trackId: String,
            state: TrackLogContext?,
            title: String?,
            artist: String?,
        ): PlayAnalyticsParams {
            val album = when (state?.contextType) {
                TrackLogContext.ContextType.ALBUM,
                TrackLogContext.ContextType.NEW_RELEASE_ALBUM -> title
                else -> null
            }
            val compilation = when (state?.contextType) {
                TrackLogContext.ContextType.COMPILATION,
                TrackLogContext.ContextType.RECENTLY_LISTENED -> title
                else -> null
            }
            val playlist = when (state?.contextType) {
                TrackLogContext.ContextType.PLAYLIST -> title
                else -> null
            }
            val artistName = when (state?.contextType) {
                TrackLogContext.ContextType.ARTIST -> title
                else -> null
            }
            // Example: a RECENTLY_LISTENED context gives compilation = title and playedFrom
            // "click_history". Any type not listed, such as ITEM_2_ITEM, gives null.
            val playedFrom = when (state?.contextType) {
                TrackLogContext.ContextType.IN_STYLE_A,
                TrackLogContext.ContextType.IN_STYLE_B -> "artist_mood_main"
                TrackLogContext.ContextType.IN_STYLE -> "artist_mood_detail"
                TrackLogContext.ContextType.LIKED -> "favorite_tracks"
                TrackLogContext.ContextType.SEARCH -> "search"
                TrackLogContext.ContextType.NEW_FOR_YOU -> "new_for_you"
                TrackLogContext.ContextType.FOR_YOU -> "for_you"
                TrackLogContext.ContextType.DISCOVERY -> "discovery"
                TrackLogContext.ContextType.RECENTLY_LISTENED -> "click_history"
                TrackLogContext.ContextType.HISTORY -> "search_history"
                TrackLogContext.ContextType.POPULAR -> "click_popular_main"
                TrackLogContext.ContextType.NEW_RELEASE_TRACK -> "artist_release_track"
                TrackLogContext.ContextType.NEW_RELEASE_ALBUM -> "artist_release_album"
                TrackLogContext.ContextType.PERSONAL_SEASONAL -> "personal_seasonal"
                TrackLogContext.ContextType.ARTIST -> "artists"
                TrackLogContext.ContextType.PLAYLIST -> "playlists"
                TrackLogContext.ContextType.ALBUM -> "my_albums"
                TrackLogContext.ContextType.DOWNLOADED -> "saved_tracks"
                else -> null
            }
            return PlayAnalyticsParams(
                trackId = trackId,
                track = artist,
                compilation = compilation,
                album = album,
                artist = artistName,
                additionalParams = null,
                playlist = playlist,
                playedFrom = playedFrom,
            )
        }
    }
}
