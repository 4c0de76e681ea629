/*
 * Keeps an in-memory map from track id to DownloadStatus inside a StateFlow. On construction it
 * launches two coroutines on the given scope. One seeds the map, marking each track read for the
 * current profile as DOWNLOADED. The other logs every map value the flow emits.
 */
package app.player

import app.domain.i.ReferralMapper
import offline.download.DownloadStatus
import app.player.DownloadedTracksLoader
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.domain.repository.DatabaseReader

class TrackDownloaderStateManagerImpl(
    private val scope: CoroutineScope,
    private val downloadStore: DatabaseReader,
    private val downloadSource: ReferralMapper,
) : DownloadedTracksLoader {
    /**
     * The map is persistent, so each change sets a new map as the StateFlow value and collectors
     * see the update.
     */
    private val downloadStates: MutableStateFlow<PersistentMap<String, DownloadStatus>> =
        MutableStateFlow(persistentMapOf())

    init {
        scope.launch {
            try {
                val tracks = downloadStore.readSerialized(downloadSource.currentProfile().uuid)

                // Entries already present are kept, and an id that is already present is
                // overwritten with DOWNLOADED.
                downloadStates.value = downloadStates.value.builder().apply {
                    putAll(tracks.map { it.id to DownloadStatus.DOWNLOADED })
                }.build()
            } catch (e: Exception) {
                // The exception itself is not logged, and the map stays as it was.
                Logger.error(TAG, "Failed to load downloaded tracks")
            }
        }

        // This needs its own launch because collect does not return while the scope is active.
        scope.launch {
            downloadStates.collect { states ->
                Logger.debug(TAG, "Current download states: ${states.entries.joinToString {(s, state) -> "$s: $state"}}")
            }
        }
    }

    private companion object {
        private const val TAG = "TrackDownloaderStateManagerImpl"
    }
}
