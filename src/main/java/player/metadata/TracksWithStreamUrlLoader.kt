/*
 * Applies the outcome of a track-list request to a player manager, with the current track chosen
 * by a track id. No internet resets the UI state. An error reports and maps its cause, may rebuild
 * the queue source from the given media items, emits the message and may start a delayed job for
 * code 1995. Success publishes the tracks, passes the current track's stream link, or its absence,
 * to the playlist store on the main thread, and may publish current-track metadata. Every case
 * except no internet ends by cancelling the manager's tracks job.
 */
package player.metadata

import analytics5.HitterAnalytics
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.media3.common.MediaMetadata
import app.auth3.ApiServiceProvider
import app.media2.ReceiveAudioState
import app.media2.toMetadata
import app.navigation4.ErrorHandlers
import app.navigation4.Screen
import androidx.media3.common.MediaItem
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.brivarix.hitter_domain.ErrorMapper
import kz.brivarix.hitter_domain.entities.Track
import kz.brivarix.player.impl.error.snackbar.GettingMP3LinkException
import result.Resource3
import result.toLinkDto
import result.toTrack
import result.toTrackDto

/**
 * playWhenReady gates the delayed player call in the code 1995 job; prefetch and allowFallback are
 * read only in the success case.
 */
class TracksWithStreamUrlLoader(
    private val manager: MetadataPlayerManagerImpl,
    private val trackId: String,
    private val tracks: List<MediaItem>,
    private val playWhenReady: Boolean,
    private val prefetch: Boolean,
    private val allowFallback: Boolean,
) {
    suspend operator fun invoke(call: Resource3<List<Track>>) {
        val mutableStateFlow = manager.uiState
        when (call) {
            is Resource3.NoInternet -> {
                mutableStateFlow.value = ReceiveAudioState()
                // Returning here skips the tracks job cancellation at the end of invoke.
                return
            }

            is Resource3.Error -> {
                // Built from the media items passed to the constructor, not from the result.
                val track = tracks.map(MediaItem::toTrack)
                val throwable = call.cause
                if (throwable != null) {
                    Log.d("debug", "MetadataPlayerManagerImpl.handleErrors(): error = &it")
                    HitterAnalytics.instance.reportError(
                        throwable = GettingMP3LinkException(throwable)
                    )
                    // Mapping and handling run in a new coroutine on the manager scope, so invoke
                    // continues without waiting for them.
                    manager.scope.launch {
                        val exception = ErrorMapper.toHitterException(throwable)
                        ErrorHandlers.handleHitterException(exception, manager.eventTracker)
                    }
                }
                // Only an IOException cause replaces the queue source; the current track is looked
                // up by trackId and is null when no item has that id.
                if (call.cause is IOException) {
                    manager.queueSource = ApiServiceProvider(
                        tracks = track.map(Track::toTrackDto),
                        track = track.firstOrNull { it.id == trackId }?.toTrackDto(),
                    )
                }
                val message = call.message
                if (message != null) {
                    // emit may suspend, so the error state below is set only after it returns.
                    manager.eventChannel.emit(message)
                }
                // A null message still sets an error-state value, with a null error.
                mutableStateFlow.value = ReceiveAudioState(error = message)
                val errorCode = call.code
                // Error code 1995 starts the no-MP3 job
                if (errorCode == 1995) {
                    // Any earlier job is cancelled and replaced by the new one.
                    manager.trackJob?.cancel()
                    manager.trackJob = manager.scope.launch {
                        manager.eventTracker.emit(Screen.Settings2)
                        // With playWhenReady false the job only emits the screen event.
                        if (!playWhenReady) return@launch
                        delay(1000L)
                        withContext(Dispatchers.Main) {
                            manager.player.U()
                        }
                    }
                }
            }

            is Resource3.Success -> {
                val songs = call.items
                // A null list publishes a state with null song and skips everything below except
                // the final cancel.
                val tracks = songs?.map(Track::toTrackDto)

                mutableStateFlow.value = ReceiveAudioState(song = tracks)
                if (songs != null) {
                    val currentTrack = songs.firstOrNull { it.id == trackId }
                    val media = currentTrack?.toTrackDto().toMetadata()
                    // Example: songs A, B, C with trackId B give index 1; an id not in the list
                    // gives -1, and the main-thread block returns at once.
                    val currentMediaIndex = songs.indexOf(currentTrack)
                    // Carries whether the current track had a link out of the main-thread block to
                    // the prefetch check after it.
                    val failure = Ref.BooleanRef()
                    withContext(Dispatchers.Main) {
                        val index = currentMediaIndex
                        if (index == -1) return@withContext

                        // Read before the clearing on the next line, which would otherwise make it
                        // null for every track.
                        val streamingAvailable = songs.getOrNull(index)?.ad
                        // Stream links are consumed once and cleared from every track
                        songs.forEach { it.ad = null }
                        failure.element = streamingAvailable != null

                        // Without a link the whole list goes to flushBatch; with one, processBatch
                        // also receives the link and the current track.
                        if (streamingAvailable == null) {
                            val trackDto = songs.map(Track::toTrackDto)
                            val dto = currentTrack?.toTrackDto()
                            manager.playlistStore.flushBatch(
                                tracks = trackDto,
                            )
                        } else {
                            val linkDto = streamingAvailable.toLinkDto()
                            val trackDto = songs.map(Track::toTrackDto)
                            val dto = currentTrack?.toTrackDto()
                            manager.playlistStore.processBatch(
                                trackLink = linkDto,
                                tracks = trackDto,
                                track = dto,
                            )
                        }
                        // Runs after either branch, with a null link when the current track had
                        // none.
                        manager.playlistStore.shouldRetry(
                            ChangePasswordViewModel(
                                retryTrackId = manager.player,
                                scrobbler2 = manager,
                                initialTrackId = streamingAvailable,
                                fallbackReceiveAudio = index,
                                initialTrackState = allowFallback
                            )
                        )
                        if (failure.element) {
                            val metadata = if (streamingAvailable != null) {
                                val linkDto = streamingAvailable.toLinkDto()
                                // A parse failure gives null artwork instead of ending the update.
                                val artworkUri = try {
                                    Uri.parse(linkDto.imageUrl)
                                } catch (e: Exception) {
                                    null
                                }
                                // The link's id and url are stored under fixed keys in the
                                // metadata extras.
                                val extras = Bundle()
                                extras.putString("KEY_TRACK_ID", linkDto.id)
                                extras.putString("KEY_TRACK_URL", linkDto.url)
                                MediaMetadata.Builder()
                                    .setTitle(linkDto.title)
                                    .setDisplayTitle(linkDto.title)
                                    .setArtist(linkDto.artist)
                                    .setSubtitle(linkDto.artist)
                                    .setDescription(linkDto.artist)
                                    .setArtworkUri(artworkUri)
                                    .setExtras(extras)
                                    .build()
                            } else {
                                null
                            }
                            manager.mutableCurrentTrack.value = metadata
                        }
                    }

                    // Runs only when the current track had no link, including when trackId was not
                    // found, and prefetch is set; it publishes the metadata derived before the
                    // main-thread block.
                    if (!failure.element && prefetch) {
                        manager.scope.launch {
                            manager.mutableCurrentTrack.value = media
                        }
                    }
                }
            }
        }
        // Reached after both the error and the success case.
        manager.tracksJob?.cancel()
    }
}
