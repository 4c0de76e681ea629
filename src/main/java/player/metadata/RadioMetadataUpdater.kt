/*
 * Publishes player metadata built from the current radio station. It then polls the playlist with
 * growing delays until a track's title and artist both appear in the player's title, and publishes
 * that track's metadata. setRadioMetaData drives the run: it finds the station, calls
 * buildAndPublishMetadata, logs the incoming metadata, then loops. The station field links these
 * steps. The retry fields are reset at the start of each run, and every metadata update is made on
 * the main dispatcher.
 */
package player.metadata

import android.net.Uri
import android.util.Log
import app.media2.toMetadataFromTrack
import app.model2.RadioStation
import androidx.media3.common.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import result.Result2
import result.toHeaderDto

internal class RadioMetadataUpdater(
    private val manager: MetadataPlayerManager,
    private val metadata: MediaMetadata
) {
    /**
     * Set by setRadioMetaData before buildAndPublishMetadata reads it. It stays null when no
     * queued station has the current id.
     */
    private var station: RadioStation? = null
    private var retryDelays: List<Long> = emptyList()
    private var retryIndex = 0
    private var found = false

    suspend fun setRadioMetaData() {
        val queueManager = manager.radioQueueManager
        // With no match, station stays null. The published title is then empty with no artwork,
        // and each retry still waits and loads but can never match.
        station = queueManager.observeQueue().value
            .find { it.stationId == queueManager.observeState().currentStationId.value }

        buildAndPublishMetadata()

        val currentStationId = station?.stationId
        // Describes the incoming player metadata, not the metadata just published.
        val logInfo = buildString {
            append("title = ${metadata.title}")
            append(", artist = ${metadata.artist}")
            append(", albumTitle = ${metadata.albumTitle}")
            append(", albumArtist = ${metadata.albumArtist}")
            append(", displayTitle = ${metadata.displayTitle}")
            append(", subtitle = ${metadata.subtitle}")
            append(", description = ${metadata.description}")
            append(", userRating = ${metadata.userRating}")
            append(", overallRating = ${metadata.overallRating}")
            append(", artworkData = ${metadata.artworkData}")
            append(", artworkDataType = ${metadata.artworkDataType}")
            append(", artworkUri = ${metadata.artworkUri}")
            append(", trackNumber = ${metadata.trackNumber}")
            append(", totalTrackCount = ${metadata.totalTrackCount}")
            append(", isBrowsable = ${metadata.isBrowsable}")
            append(", isPlayable = ${metadata.isPlayable}")
            append(", recordingYear = ${metadata.recordingYear}")
            append(", recordingMonth = ${metadata.recordingMonth}")
            append(", recordingDay = ${metadata.recordingDay}")
            append(", releaseYear = ${metadata.releaseYear}")
            append(", releaseMonth = ${metadata.releaseMonth}")
            append(", releaseDay = ${metadata.releaseDay}")
            append(", writer = ${metadata.writer}")
            append(", composer = ${metadata.composer}")
            append(", conductor = ${metadata.conductor}")
            append(", discNumber = ${metadata.discNumber}")
            append(", totalDiscCount = ${metadata.totalDiscCount}")
            append(", genre = ${metadata.genre}")
            append(", compilation = ${metadata.compilation}")
            append(", station = ${metadata.station}")
            append(", mediaType = ${metadata.mediaType}")
            append(", extras = ${metadata.extras}")
        }
        Log.d(
            "debug",
            "MetadataPlayerManager.setRadioMetaData(): update radioStation metadata radioId $currentStationId $logInfo"
        )

        // Three attempts, waiting 1.5 s, 3 s and 6 s before each load. A run that never matches
        // ends after about 10.5 s plus load time.
        retryDelays = listOf(1500L, 3000L, 6000L)
        retryIndex = 0
        found = false

        while (!found && retryIndex < retryDelays.size) {
            val delayTime = retryDelays.getOrElse(retryIndex) { 1000L }
            delay(delayTime)

            val loadResult = manager.playlistRepository.loadPlaylist()
            // A failed load or a null station id only moves on to the next delay.
            if (loadResult is Result2.Success && currentStationId != null) {
                val radioFromApi = loadResult.data.find { it.stationId == currentStationId }
                val apiMetadata = radioFromApi?.let { toMetadataFromTrack(it.toHeaderDto()) }

                val exoTitle = metadata.title?.toString() ?: ""
                // A missing station, track title or artist never counts as a match.
                val trackTitle = radioFromApi?.trackTitle
                val trackArtist = radioFromApi?.trackArtist
                // For example, a player title "Artist - Song" matches trackTitle "Song" and
                // trackArtist "Artist". contains is case-sensitive, so "song" would not match.
                val isMatch = trackTitle != null && trackArtist != null &&
                    exoTitle.contains(trackTitle) && exoTitle.contains(trackArtist)
                if (isMatch) {
                    // A match ends the loop even when no metadata could be built for the station.
                    if (apiMetadata != null) {
                        withContext(Dispatchers.Main) {
                            manager.updateMediaMetadata(apiMetadata)
                        }
                    }
                    found = true
                }
            }
            retryIndex++
        }
    }

    private suspend fun buildAndPublishMetadata() {
        withContext(Dispatchers.Main) {
            val stationResponse = station?.toHeaderDto()

            val newMetadata = MediaMetadata.Builder().apply {
                // A null title gives an empty title.
                title = stationResponse?.title?.toString() ?: ""
                artist = stationResponse?.artist
                // The display title comes from the player's station field, not from the station
                // record.
                displayTitle = metadata.station?.toString() ?: ""
                // For example, a player title "Artist - Song" gives the subtitle "Artist " with
                // its trailing space. A title without a hyphen is kept whole.
                subtitle = metadata.title?.toString()?.split("-")?.firstOrNull() ?: ""
                description = metadata.description
                // Any exception while parsing the cover leaves the artwork unset rather than
                // failing the update.
                artworkUri = try {
                    Uri.parse(stationResponse?.cover)
                } catch (e: Exception) {
                    null
                }
            }.build()

            manager.updateMediaMetadata(newMetadata)
        }
    }
}
