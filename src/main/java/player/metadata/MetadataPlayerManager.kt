/*
 * Drives an ExoPlayer from two kinds of queue: music tracks whose stream URLs are resolved in the
 * background, and radio stations whose media items are built directly from station metadata. The
 * class also implements the player's listener callbacks. loadTracks and playStations set the mode
 * through modeController, and trackQueue reads that mode back. The mode decides whether m applies
 * radio metadata and whether y0 handles track changes. Background work runs as jobs on a
 * Default-dispatcher scope, and every player call made from those coroutines is switched to the
 * Main dispatcher. State flows expose the last playback state, a loading flag and the current
 * item's metadata.
 */
package player.metadata

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import app.auth3.ApiServiceProvider
import app.domain.mapper.TrackUrlResolver
import my.beeline.hub.identification.selfservice.register.ActivateViewModel
import app.domain.settings.ProfileManager
import app.mapping.ServiceInterfaceN
import app.media.MediaType
import app.media.UploadContext
import app.media.UploadQueue
import app.media2.MediaPlayerControls
import app.media2.ReceiveAudioState
import app.media2.toMetadataFromTrack
import androidx.media3.common.MediaItem
import app.model2.RadioStation
import app.navigation4.EventEmitter
import app.player.callbacks.PlayerCallbacks
import app.radio.stations.PlaylistRepository
import app.radio.stations.StationHolderB
import com.google.common.collect.m_2
import g3.A_2
import g3.D_2
import g3.E_2
import g3.I_2
import g3.o_2
import g3.q_2
import g3.r_2
import g3.u_2
import g3.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.brivarix.hitter_domain.entities.Track
import result.toTrack
import subscriber.source.ServiceInterfaceD
import java.util.Collections

@SuppressLint("LogNotTimber")
class MetadataPlayerManager(
    private val repository: TrackUrlResolver,
    internal val playlistRepository: PlaylistRepository,
    private val contentRepository: StationHolderB,
    private val playlistStore: UploadQueue,
    private val player: ExoPlayer,
    private val eventTracker: EventEmitter,
    private val autoPlayController: ActivateViewModel,
    private val trackMapper: ServiceInterfaceN,
    private val radioMode: ProfileManager,
    private val modeController: UploadContext,
    private val radioController: PlayerCallbacks,
    private val sessionStore: ServiceInterfaceD,
) : MediaPlayerControls {
    /**
     * Holds the last playback-state integer passed to o and is exposed as nextTrack; it is null
     * until the first callback.
     */
    private val mutablePlaybackState = MutableStateFlow<Int?>(null)
    override val nextTrack: StateFlow<Int?> = mutablePlaybackState.asStateFlow()

    /**
     * Computed by B0 and exposed as previousTrack; it starts false.
     */
    private val mutableLoading = MutableStateFlow(false)
    override val previousTrack = mutableLoading.asStateFlow()

    /**
     * Metadata of the item the player moved to. y0 emits it and stopPlayback resets it to null.
     */
    private val mutableCurrentTrack = MutableStateFlow<q_2?>(null)
    override val currentTrack: StateFlow<q_2?> = mutableCurrentTrack.asStateFlow()

    private val uiState = mutableStateOf(ReceiveAudioState())
    private val eventChannel = MutableSharedFlow<Any>()

    /**
     * When this flag becomes true, the init collector pauses the player, and playTracks refuses to
     * start while it holds.
     */
    private val isRestricted: StateFlow<Boolean> = playlistStore.diagnostics

    /**
     * m acts only while this is RADIO, and y0 only while it is MUSIC.
     */
    override val trackQueue: StateFlow<MediaType> = modeController.logger

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Covers URL resolution in loadTracks. While it is active y0 ignores item changes, and
     * playTracks, stopPlayback and playStations cancel it before replacing the queue.
     */
    private var tracksJob: Job? = null
    /**
     * Radio metadata update launched by m; it is cancelled when a newer one arrives or when A0
     * fires.
     */
    private var metadataJob: Job? = null
    private var trackJob: Job? = null
    /**
     * Id of the track last started or switched to. y0 compares each new item's KEY_TRACK_ID
     * against it, so a repeat notification for the same track does nothing.
     */
    private var currentTrackId: String? = null
    private var queueSource: ApiServiceProvider? = null

    init {
        scope.launch {
            // Only a true value acts, so lifting the restriction never resumes playback;
            // collectLatest drops a pending pause if the flag changes again first.
            isRestricted.collectLatest { restricted ->
                if (restricted) {
                    withContext(Dispatchers.Main) {
                        player.pause()
                    }
                }
            }
        }
    }

    /**
     * Resolves stream URLs in the background, then on the main thread loads the result and seeks
     * to trackId's index in the original list at position 0L. With ids a, b, c and trackId c it
     * starts at index 2; an absent id gives -1 from indexOfFirst, which is coerced to 0. If the
     * resolver flow emits more than once, each emission reloads the player. preload and shouldPlay
     * gate the two extra player calls.
     */
    private fun loadTracks(
        trackId: String,
        tracks: List<MediaItem>,
        preload: Boolean = false,
        shouldPlay: Boolean = true,
    ) {
        modeController.enqueue(MediaType.MUSIC)
        queueSource = null
        // The job is stored so a later queue can cancel a resolution that is still in flight.
        tracksJob = repository.getTracksWithUrls(tracks.map { it.toTrack() }, trackId, false)
            .onEach { mediaItems ->
                // the player may only be used from the main thread
                withContext(Dispatchers.Main) {
                    player.G0(mediaItems)
                    player.X(tracks.indexOfFirst { it.id == trackId }.coerceAtLeast(0), 0L)
                    if (preload) {
                        player.i()
                    }
                    if (shouldPlay) {
                        player.o()
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * A position discontinuity drops a pending radio metadata update, so that update is not
     * written onto the item the player moved to.
     */
    override fun A0(reason: Int, oldPosition: v_2.d_2, newPosition: v_2.d_2) {
        metadataJob?.cancel()
    }

    /**
     * Example: playing gives true, paused in state 3 gives false, and paused in any other state
     * gives true.
     */
    override fun B0(isPlaying: Boolean) {
        // 3 is the ready playback state
        val state = isPlaying || player.h() != 3
        mutableLoading.value = state
    }

    /**
     * This empty override and the others like it exist only to satisfy the interface.
     */
    override fun F() {
        /* NOP */
    }

    override fun G(enabled: Boolean) {
        /* NOP */
    }

    override fun I(cues: List<i3.a_2>) {
        /* NOP */
    }

    override fun M(cueGroup: i3.b_2) {
        /* NOP */
    }

    override fun R(width: Int, height: Int) {
        /* NOP */
    }

    override fun V(mediaMetadata: q_2) {
        /* NOP */
    }

    override fun X(enabled: Boolean) {
        /* NOP */
    }

    override fun Y(reason: Int, enabled: Boolean) {
        /* NOP */
    }

    override fun Z(volume: Float) {
        /* NOP */
    }

    override fun a(videoSize: I_2) {
        /* NOP */
    }

    override fun c(error: PlaybackException) {
        /* NOP */
    }

    override fun d(reason: Int) {
        /* NOP */
    }

    override fun d0(tracks: D_2) {
        /* NOP */
    }

    override fun e(repeatMode: Int) {
        /* NOP */
    }

    /**
     * Records trackId before loading, so y0 treats the change to that track as already handled.
     * Running jobs are cancelled so an older resolution cannot refill the player after this one.
     */
    override fun playTracks(trackId: String, tracks: ArrayList<MediaItem>) {
        if (playlistStore.diagnostics.value) {
            return
        }
        currentTrackId = trackId
        tracksJob?.cancel()
        trackJob?.cancel()
        loadTracks(trackId, tracks, preload = true)
    }

    override fun f0(timeline: A_2, reason: Int) {
        /* NOP */
    }

    override fun g(mediaMetadata: q_2) {
        /* NOP */
    }

    override fun i(enabled: Boolean) {
        /* NOP */
    }

    override fun i0(deviceInfo: g3.j) {
        /* NOP */
    }

    override fun k0(durationMs: Long) {
        /* NOP */
    }

    /**
     * URL resolution is cancelled before stopping, so a late result cannot refill the cleared
     * player; the player and the playlist store are both emptied.
     */
    override fun stopPlayback() {
        radioController.onShown()
        tracksJob?.cancel()
        player.stop()
        player.G0(emptyList())
        playlistStore.clear()
        radioController.onCancelled()
        radioController.onDismissed()

        mutableCurrentTrack.value = null
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun m(metadata: r_2) {
        // Outside RADIO mode incoming metadata is ignored. Inside it, each entry of metadata.a is
        // given the builder in turn, and the result replaces the current item's metadata on the
        // main thread.
        if (trackQueue.value == MediaType.RADIO) {
            val builder = q_2.a_2()
            for (entry in metadata.a) {
                entry.b(builder)
            }
            val radioMetadata = q_2(builder)
            // A newer update cancels an older one still waiting, so only the latest is applied.
            metadataJob?.cancel()
            metadataJob = scope.launch {
                withContext(Dispatchers.Main) {
                    updateMediaMetadata(radioMetadata)
                }
            }
        }
    }

    override fun m0(parameters: E_2) {
        /* NOP */
    }

    override fun n(reason: Int) {
        /* NOP */
    }

    override fun n0(reason: Int, enabled: Boolean) {
        /* NOP */
    }

    /**
     * MutableStateFlow keeps only the latest value, so a repeated equal state reaches no collector
     * a second time.
     */
    override fun o(playbackState: Int) {
        if (player.a() > 0L) {
            player.a()
        }
        scope.launch {
            mutablePlaybackState.emit(playbackState)
        }
    }

    override fun pause() {
        player.pause()
    }

    override fun q0(error: PlaybackException?) {
        /* NOP */
    }

    override fun r0(incrementMs: Long) {
        /* NOP */
    }

    override fun s(enabled: Boolean) {
        /* NOP */
    }

    override fun t(commands: v_2.a_2) {
        /* NOP */
    }

    /**
     * Метод для обновления MediaMetadata текущего MediaItem
     * Переносит из переданной metadata название и ещё несколько полей и помечает extras как программное изменение
     */
    internal fun updateMediaMetadata(newMetadata: q_2) {
        val currentMediaItem = player.b() // Текущий MediaItem

        // With no current item the call does nothing.
        if (currentMediaItem != null) {
            val currentMetadata = currentMediaItem.d // Текущая metadata
            val currentIndex = player.v0() // Индекс текущего трека
            val itemBuilder = currentMediaItem.a()
            val metadataBuilder = currentMetadata.a()
            // Only these five fields come from newMetadata; every other field keeps its current
            // value, because the builder starts from currentMetadata.
            metadataBuilder.a = newMetadata.a
            metadataBuilder.e = newMetadata.e
            metadataBuilder.f = newMetadata.f
            metadataBuilder.b = newMetadata.b
            metadataBuilder.m = newMetadata.m
            // The flag goes into the existing extras when there are any, so keys such as
            // KEY_TRACK_ID survive; a new Bundle is used only when extras are null.
            metadataBuilder.H = (currentMetadata.I ?: Bundle()).apply {
                putBoolean("KEY_PROGRAMMATIC_CHANGE", true)
            }
            itemBuilder.k = q_2(metadataBuilder)

            // Устанавливаем обновленный текущий MediaItem
            player.k0(currentIndex, itemBuilder.a())
        }
    }

    override fun u0(audioAttributes: g3.c_2) {
        /* NOP */
    }

    override fun v(reason: Int) {
        /* NOP */
    }

    override fun v0(playbackParameters: u_2) {
        /* NOP */
    }

    /**
     * Switches to RADIO mode and builds one media item per station. If stationId is not in the
     * list, indexOfFirst gives -1, getOrNull returns null and the player is left untouched,
     * although the mode has already switched and tracksJob is cancelled.
     */
    override fun playStations(
        stationId: String,
        stations: ArrayList<RadioStation>,
    ) {
        tracksJob?.cancel()
        modeController.enqueue(MediaType.RADIO)

        val trackInfos = stations.map { station ->
            station.toMetadataFromTrack()
        }
        val initialIndex = stations.indexOfFirst { it.id == stationId }
        if (trackInfos.getOrNull(initialIndex) != null) {
            player.v()
            val tracksList = trackInfos.map { mediaMetadata ->
                val clippingBuilder = o_2.c_2.a_2()
                val drmBuilder = o_2.e_2.a_2()
                val liveBuilder = o_2.f_2.a_2()
                // A station without KEY_TRACK_URL gets no local configuration, and one without
                // KEY_TRACK_ID gets an empty media id.
                val uri = mediaMetadata.I?.getString("KEY_TRACK_URL")?.let { Uri.parse(it) }
                val mediaId = mediaMetadata.I?.getString("KEY_TRACK_ID") ?: ""
                EE.a_2.k(drmBuilder.b == null || drmBuilder.a != null)
                val localConfiguration = if (uri != null) {
                    o_2.g_2(
                        uri,
                        null,
                        if (drmBuilder.a != null) o_2.e_2(drmBuilder) else null,
                        null,
                        Collections.emptyList(),
                        null,
                        m_2.e,
                        -9223372036854775807L,
                    )
                } else {
                    null
                }
                o_2(
                    mediaId,
                    o_2.d_2(clippingBuilder),
                    localConfiguration,
                    o_2.f_2(liveBuilder),
                    mediaMetadata,
                    o_2.h_2.d,
                )
            }

            // Example: stations x, y, z with stationId y load three items and start at index 1,
            // position 0L.
            player.G0(tracksList)
            player.X(initialIndex, 0L)
            player.i()
            player.o()
        }
    }

    override fun x(reason: Int, enabled: Boolean) {
        /* NOP */
    }

    override fun y(incrementMs: Long) {
        /* NOP */
    }

    /**
     * Handles a change of the current item. It returns early when there is no metadata, while URL
     * resolution runs, when the id equals currentTrackId, or when the mode is not MUSIC. Otherwise
     * it records the new id and may reload the queue for an online, non-jingle track.
     */
    override fun y0(reason: Int, mediaItem: o_2?) {
        if (player.a() > 0L) {
            player.a()
        }
        val metadata = mediaItem?.d ?: return
        // Changes that arrive while loadTracks is still filling the player are ignored.
        if (tracksJob?.isActive == true) {
            return
        }
        val extras = metadata.I
        // Example: with currentTrackId t1, an item whose KEY_TRACK_ID is t1 returns here, as does
        // any item in RADIO mode.
        if (currentTrackId == extras?.getString("KEY_TRACK_ID") || trackQueue.value != MediaType.MUSIC) {
            return
        }

        player.p(0)
        autoPlayController.enabled.value = false
        trackJob?.cancel()
        currentTrackId = extras?.getString("KEY_TRACK_ID")

        val newTrackId = extras?.getString("KEY_TRACK_ID")
        // jingles are not looked up in the playlist
        if (newTrackId == null || !newTrackId.startsWith("JINGLE_")) {
            val trackId = extras?.getString("KEY_TRACK_ID") ?: ""
            if (!radioMode.isOffline()) {
                // Only a track found in the playlist store by id is checked; an unknown id leaves
                // the queue as it is.
                val tracks = playlistStore.tracks
                val track = tracks.firstOrNull { it.id == trackId }
                if (track != null) {
                    val url = track.url
                    // An invalid URL, a blank one or the literal text null all count as missing.
                    if (Track.isInvalidUrl(url) || url.isBlank() || url == "null") {
                        // the stream url is missing, so the queue is loaded again
                        loadTracks(trackId, tracks, shouldPlay = false)
                    }
                }
            } else if (player.Z() && player.h() != 2 && player.h() != 3 && (player.h() != 1 || player.Z())) {
                player.i()
                player.o()
            }
        }

        // The emit runs in a coroutine, so collectors may see the new metadata after this method
        // returns.
        scope.launch {
            mutableCurrentTrack.emit(metadata)
        }
    }

    override fun z(events: v_2.b_2) {
        /* NOP */
    }
}
