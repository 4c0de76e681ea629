/*
 * Loads one playlist screen into a single state flow and plays a capped preview of one melody at a
 * time on one MediaPlayer. init or openAnotherPlaylist store the playlist id in url, then
 * loadContent launches three independent coroutines that each copy screenState and fill in their
 * own part, so they may finish in any order. onMelodyClick either pauses the active melody or goes
 * through loadMelody and startMediaPlayer, and both the prepared callback and the resume path call
 * startPlaybackTimer, which releases the player after at most 30 seconds. releasePlayer is the
 * shared teardown: it nulls mediaPlayer and clears activeMelody.
 */
package my.beeline.hub.hitter.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.hitter.interactors.HitterPlaylistInteractor
import my.beeline.hub.hitter.models.header.BannersData
import my.beeline.hub.hitter.models.header.HeaderData
import my.beeline.hub.hitter.models.melodies.ActiveMelodyData
import my.beeline.hub.hitter.models.melodies.Melodies
import my.beeline.hub.hitter.models.melodies.MelodyState
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.BrowserScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseViewModel
import timber.log.Timber

class HitterViewModel(
    private val router: Router,
    private val localizationManager: LocalizationManager,
    private val hitterInteractor: HitterPlaylistInteractor,
    private val showcaseAnalytics: ShowcaseAnalytics,
) : BaseViewModel() {

    /**
     * Last loaded melody list, used by onPlaybackError to find the item after the failing one. A
     * failed reload leaves the previous list here.
     */
    private var melodies: Melodies? = null

    private val mutableErrorFlow = MutableStateFlow<Exception?>(null)
    val errorFlow: StateFlow<Exception?> = mutableErrorFlow.asStateFlow()

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Stream the current player was built for; startMediaPlayer compares against it to decide
     * whether the existing player can be resumed.
     */
    private var currentStreamUrl: String? = null

    private var playbackJob: Job? = null

    /**
     * Holds a playlist id; it stays empty until init or openAnotherPlaylist sets it.
     */
    private var url: String = ""

    data class HitterScreenState(
        val title: String = "",
        val isHeaderLoading: Boolean = true,
        val headerData: HeaderData? = null,
        val melodiesState: MelodiesState = MelodiesState.Loading,
        val playlistsState: OtherPlaylistsState = OtherPlaylistsState.Loading,
        val isAllMelodiesShown: Boolean = false,
        val activeMelody: ActiveMelodyData? = null,
        val errorMessage: String? = null,
    )

    sealed class MelodiesState {
        class Success(val melodies: Melodies) : MelodiesState()
        data object Loading : MelodiesState()
        data object Error : MelodiesState()
    }

    sealed class OtherPlaylistsState {
        class Success(val playlists: Playlists) : OtherPlaylistsState()
        data object Loading : OtherPlaylistsState()
        data object Error : OtherPlaylistsState()
    }

    /**
     * Every update in this class is a read-copy-write of the current value; viewModelScope runs on
     * the main dispatcher, so these copies do not interleave.
     */
    val screenState = MutableStateFlow(HitterScreenState())

    fun init(playlistId: String?) {
        if (!playlistId.isNullOrEmpty()) {
            // Only the first non-empty id is kept, so init("a") followed by init("b") loads "a"
            // both times.
            if (this.url.isEmpty()) {
                this.url = playlistId
            }
            loadContent()
        } else {
            // Without an id only the other playlists are requested, using whatever url already
            // holds.
            viewModelScope.launch {
                loadPlaylists()
            }
        }
    }

    private fun loadContent() {
        viewModelScope.launch {
            hitterInteractor.loadMelodies(url)
                ?.let {
                    melodies = it
                    screenState.value = screenState.value.copy(
                        title = it.title,
                        melodiesState = MelodiesState.Success(it),
                    )
                }
                ?: run {
                    screenState.value = screenState.value.copy(melodiesState = MelodiesState.Error)
                }
        }
        viewModelScope.launch {
            // The header is built only when the playlist loads, but isHeaderLoading ends false on
            // both paths.
            hitterInteractor.loadPlaylist(url)?.let { HeaderData(banners, it) }?.let {
                screenState.value = screenState.value.copy(
                    isHeaderLoading = false,
                    headerData = it,
                )
            } ?: run {
                screenState.value = screenState.value.copy(isHeaderLoading = false)
            }
        }
        viewModelScope.launch {
            loadPlaylists()
        }
    }

    private suspend fun loadPlaylists() {
        hitterInteractor.loadOtherPlaylists(url)
            ?.let {
                screenState.value = screenState.value.copy(
                    playlistsState = OtherPlaylistsState.Success(it),
                )
            }
            ?: run {
                screenState.value = screenState.value.copy(playlistsState = OtherPlaylistsState.Error)
            }
    }

    private fun onPlaybackError() {
        // With melodies loaded but no matching active id, indexOfFirst gives -1, so the next index
        // is 0 and the first item plays. When melodies is null the fallback is 0, but getOrNull on
        // a null list then plays nothing. Example: a failure at index 2 moves on to index 3.
        val currentMelodyIndex = melodies?.items?.indexOfFirst { melodyItem ->
            melodyItem.id == screenState.value.activeMelody?.melodyId
        } ?: 0
        // Ошибка воспроизведения текущей мелодии
        screenState.value = screenState.value.copy(
            activeMelody = null,
            errorMessage = localizationManager.getString("hitter.playback.error"),
        )
        // Переход к следующей мелодии после ошибки
        melodies?.items?.getOrNull(currentMelodyIndex + 1)?.let { loadedMelody ->
            onMelodyClick(loadedMelody.id)
        }
        // The check uses the failing index, so a failure at index 5 moves to index 6 and expands
        // the list.
        if (currentMelodyIndex >= 5) {
            // Раскрываем весь список, если следующая мелодия находится за пределами первых
            screenState.value = screenState.value.copy(isAllMelodiesShown = true)
        }
    }

    fun onBannerClick() {
        showcaseAnalytics.hitterClickTop()
        openNavigationLink()
    }

    fun onNavigateToHitterButtonClick() {
        showcaseAnalytics.hitterClickGoApp()
        openNavigationLink()
    }

    /**
     * melodiesState is not reset to Loading, so the old list stays visible until the new result
     * replaces it.
     */
    fun openAnotherPlaylist(playlistId: String) {
        showcaseAnalytics.clickHitter()
        url = playlistId
        screenState.value = screenState.value.copy(isAllMelodiesShown = false)
        releasePlayer()
        loadContent()
    }

    val banners = BannersData(
        localizationManager.getString("hitter.go_to_hitter2"),
        localizationManager.getString("hitter.listen.without.limits"),
        localizationManager.getString("android.hitter.navigation.link"),
        localizationManager.getString("hitter.go_to_hitter"),
    )

    private fun openNavigationLink() {
        // This local url shadows the playlist-id property; any value not starting with "http"
        // falls back to the fixed redirect link.
        val url = localizationManager.getString("android.hitter.navigation.link")
        if (url.startsWith("http")) {
            router.navigateTo(BrowserScreen(Uri.parse(url)))
        } else {
            router.navigateTo(BrowserScreen(Uri.parse("https://redirect.appmetrica.yandex.com/serve/APPMETRICA_LINK_ID")))
        }
    }

    /**
     * Example: first tap on A plays it, a second tap pauses it, and a third goes through
     * loadMelody, which resumes the same player because the stream URL is unchanged.
     */
    fun onMelodyClick(melodyId: String) {
        viewModelScope.launch {
            val isAnotherMelody = screenState.value.activeMelody?.melodyId != melodyId
            if (isAnotherMelody) {
                // releasePlayer clears activeMelody, so the new ActiveMelodyData is set after it.
                releasePlayer()
                screenState.value = screenState.value.copy(
                    activeMelody = ActiveMelodyData(melodyId = melodyId),
                )
            }

            if (
                screenState.value.activeMelody?.melodyState == MelodyState.Playing &&
                isAnotherMelody.not()
            ) {
                try {
                    screenState.value = screenState.value.copy(
                        activeMelody = screenState.value.activeMelody?.copy(
                            melodyState = MelodyState.Pause,
                        ),
                    )
                    // The player stays alive while paused; the timer is restarted with the
                    // remaining preview time on resume.
                    playbackJob?.cancel()
                    mediaPlayer?.pause()
                } catch (e: Exception) {
                    Timber.e(e)
                    releasePlayer()
                }
            } else {
                loadMelody()
            }
        }
    }

    private fun loadMelody() {
        viewModelScope.launch {
            // The id is checked again after the suspending call, so a link that arrives after the
            // user picked another melody is dropped. A null link leaves activeMelody set with
            // nothing playing.
            val melodyId = screenState.value.activeMelody?.melodyId ?: return@launch
            hitterInteractor.getMelodyLink(melodyId)
                ?.takeIf { screenState.value.activeMelody?.melodyId == melodyId }
                ?.let {
                    startMediaPlayer(it.link)
                }
        }
    }

    private fun startMediaPlayer(streamUrl: String) {
        // The same stream with a live player means resume; a different stream tears the old player
        // down first.
        if (streamUrl != currentStreamUrl) {
            releasePlayer()
        }
        if (mediaPlayer == null) {
            currentStreamUrl = streamUrl
            try {
                mediaPlayer = createMediaPlayer(streamUrl)
            } catch (e: Exception) {
                // The assignment never happened, so mediaPlayer stays null and the block below is
                // skipped.
                onPlaybackError()
                Timber.e(e)
                releasePlayer()
            }
        }
        mediaPlayer?.let { player ->
            try {
                val currentPosition = player.currentPosition
                // A position above zero marks a paused player; a fresh one is prepared
                // asynchronously and started from its prepared listener.
                if (currentPosition > 0) {
                    // Продолжаем с места паузы, не дольше 30 секунд превью
                    player.seekTo(currentPosition)
                    player.start()
                    // Remaining time is min(duration, 30000) minus position, floored at 0: a
                    // 120000 ms track paused at 12000 gives 18000, and a 20000 ms track paused at
                    // 5000 gives 15000.
                    startPlaybackTimer(maxOf(minOf(player.duration.toLong(), 30_000L) - currentPosition, 0L))
                } else {
                    player.prepareAsync()
                }
            } catch (e: Exception) {
                Timber.e(e)
                releasePlayer()
            }
        }
    }

    private fun createMediaPlayer(streamUrl: String): MediaPlayer {
        return MediaPlayer().apply {
            setDataSource(streamUrl)
            setVolume(1F, 1F)
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build(),
            )
            setOnPreparedListener { player ->
                player.start()
                // The timer gets the whole preview length, e.g. 20000 for a 20 s track and 30000
                // for anything longer.
                startPlaybackTimer(minOf(player.duration.toLong(), 30_000L))
            }
            setOnCompletionListener { releasePlayer() }
            setOnErrorListener { _, _, _ ->
                viewModelScope.launch { onPlaybackError() }
                // Returning true marks the error as handled, so the completion listener is not
                // invoked for it.
                true
            }
        }
    }

    fun onShowMoreMelodiesClick() {
        screenState.value = screenState.value.copy(isAllMelodiesShown = true)
    }

    /**
     * Stops the preview timer and releases the player; viewModelScope stays active, so later
     * launches in this scope still run.
     */
    fun onStop() {
        // Cancelled first so a pending preview timer cannot fire after the stop.
        playbackJob?.cancel()
        releasePlayer()
    }

    fun onShowError() {
        screenState.value = screenState.value.copy(errorMessage = null)
    }

    /**
     * The analytics event fires on each start and each resume. Any earlier timer is replaced, so
     * at most one release is pending.
     */
    fun startPlaybackTimer(durationMs: Long) {
        showcaseAnalytics.hitterClickMusic()
        screenState.value = screenState.value.copy(
            activeMelody = screenState.value.activeMelody?.copy(
                melodyState = MelodyState.Playing,
            ),
        )
        playbackJob?.cancel()
        playbackJob = viewModelScope.launch {
            delay(durationMs)
            // Cancellation during the delay skips this release.
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        // Returns at once when there is no player, and in that case activeMelody is left
        // unchanged.
        val player = mediaPlayer ?: return

        try {
            // Listeners are detached before stopping so a late prepared or error callback cannot
            // act on the released player.
            player.setOnPreparedListener(null)
            player.setOnCompletionListener(null)
            player.setOnErrorListener(null)
            player.setOnBufferingUpdateListener(null)

            if (player.isPlaying) {
                player.stop()
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Release runs in finally so the player is freed even if stop throws.
            player.release()
        }
        mediaPlayer = null

        screenState.value = screenState.value.copy(activeMelody = null)
    }

    override fun onCleared() {
        // The timer needs no explicit cancel here because viewModelScope is cancelled when the
        // ViewModel is cleared.
        releasePlayer()
        super.onCleared()
    }
}
