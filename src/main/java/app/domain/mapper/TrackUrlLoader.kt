package app.domain.mapper

import app.domain.repository.TrackRepository
import kz.brivarix.hitter_domain.entities.Track

class TrackUrlLoader(val api: TrackRepository) {
    suspend fun getTrackUrl(s: String): String {
        val id = s.removePrefix("hitter_track://")
        val urls = Track.streamUrlsByTrackId
        val cachedUrl = urls[id]
        // A cached URL that passes canRequestStreamUrl is dropped from both maps and fetched
        // again; otherwise the cached one, if any, is returned.
        val streamUrl = if (cachedUrl != null && Track.canRequestStreamUrl(cachedUrl)) {
            urls.remove(id)
            Track.streamUrlTimestamps.remove(cachedUrl)
            null
        } else cachedUrl
        streamUrl?.let {
            return streamUrl
        }
        val logWrapper = api.removeTrack(id)
        Track.cacheStreamUrl(id, logWrapper.mp3)
        return logWrapper.mp3
    }
}
