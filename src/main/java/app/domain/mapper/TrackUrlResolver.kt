package app.domain.mapper

import android.content.res.Resources
import app.domain.repository.TrackRepository
import app.domain.settings.ProfileManager
import kz.brivarix.hitter_domain.entities.Track

class TrackUrlResolver(
    val api: TrackRepository,
    val resources: Resources,
    val sessionStore: ProfileManager
) {
    /**
     * Mutates and returns the same Track instance, so callers holding it see the new URL and
     * ad.
     */
    suspend fun resolveTrackUrl(track: Track): Track {
        val logWrapper = api.removeTrack(track.id)
        track.streamUrl = logWrapper.mp3
        // Also stored in the shared cache so TrackUrlLoader can reuse it by id.
        Track.cacheStreamUrl(track.id, logWrapper.mp3)
        track.ad = logWrapper.trackAd
        return track
    }
}
