package player.analytics

import com.google.gson.Gson
import kz.brivarix.hitter_domain.entities.OfflineListenedEntity
import app.model2.OfflineListenedTrack

class OfflineListenedSaver(
    private val handler: TrackListenedEventHandler,
    private val trackId: String,
    private val startMs: Long,
    private val endMs: Long
) {
    /**
     * The key is "trackId->startMs", so two saves with the same start share one key. Duration is in
     * whole seconds, truncated; e.g. a span of 4500 ms gives 4.
     */
    suspend fun run() {
        handler.historyRepo.saveOfflineListened(
            OfflineListenedEntity(
                key = "$trackId->$startMs",
                payload = Gson().toJson(
                    OfflineListenedTrack(
                        trackId = trackId,
                        fromTimestampMilliseconds = startMs,
                        toTimestampMilliseconds = endMs,
                        durationSeconds = (endMs - startMs) / 1000
                    )
                )
            )
        )
    }

}
