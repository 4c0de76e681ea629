/*
 * Drives a screen that shows one playlist's header, its melodies and other playlists, all held in
 * one HitterScreenState flow that each step updates by copying the current value. loadContent
 * starts three independent coroutines against HitterShowcaseSource, each keyed to playlistId. When
 * no id is set yet, the other-playlists loader adopts the first playlist it gets and restarts
 * loading, and the header and melody loaders drop results whose id no longer matches. Playback
 * failures go through the companion helper, which reads the cached melodies and moves on to the
 * next track.
 */
package app.hitter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner2.BannersData
import app.banner2.HeaderData
import app.deeplink.UriIntentTarget
import app.feature.session.SessionHolder
import app.player2.AudioPlayer
import hitter.repository.HitterShowcaseSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import melody.ActiveMelodyData
import melody.Melodies
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import navigation4.Router

class HitterViewModel(
    private val router: Router,
    private val resources: localization.Translator,
    val repository: HitterShowcaseSource,
    internal val analytics: SessionHolder,
    val player: AudioPlayer,
) : ViewModel() {

    /**
     * Last successfully loaded melodies, kept for handlePlaybackError to find the next track;
     * stays null until loadMelodies succeeds.
     */
    private var melodies: Melodies? = null

    /**
     * Load outcome for the melody list; Loading is the initial value in HitterScreenState and is
     * set again each time loadContent runs.
     */
    sealed class MelodiesState {

        data object Error : app.hitter.ui.HitterViewModel.MelodiesState()

        data object Loading : app.hitter.ui.HitterViewModel.MelodiesState()

        class MelodiesLoaded(val melodies: Melodies) : app.hitter.ui.HitterViewModel.MelodiesState()

    }

    sealed class PlaylistsState {

        data object Error : app.hitter.ui.HitterViewModel.PlaylistsState()

        data object Loading : app.hitter.ui.HitterViewModel.PlaylistsState()

        class PlaylistsLoaded(val playlists: Playlists) : app.hitter.ui.HitterViewModel.PlaylistsState()

    }

    /**
     * Immutable snapshot of the whole screen; every update replaces it through copy, so fields not
     * named in a copy keep their previous values.
     */
    data class HitterScreenState(
        val title: String = "",
        val isHeaderLoading: Boolean = true,
        val headerData: HeaderData? = null,
        val melodiesState: app.hitter.ui.HitterViewModel.MelodiesState = app.hitter.ui.HitterViewModel.MelodiesState.Loading,
        val playlistsState: app.hitter.ui.HitterViewModel.PlaylistsState = app.hitter.ui.HitterViewModel.PlaylistsState.Loading,
        val isAllMelodiesShown: Boolean = false,
        val activeMelody: ActiveMelodyData? = null,
        val errorMessage: String? = null,
    )

    val state = MutableStateFlow(app.hitter.ui.HitterViewModel.HitterScreenState())

    /**
     * Each failure stores a new Exception instance, so repeated failures still emit distinct
     * values; nothing here resets it to null.
     */
    private val _errorEvent = MutableStateFlow<Exception?>(null)

    val errorFlow: StateFlow<Exception?> = _errorEvent.asStateFlow()

    /**
     * Empty until a playlist is chosen; while it is empty, the other-playlists loader picks the
     * first playlist it receives.
     */
    private var playlistId: String = ""

    /**
     * Built once from translated strings when the view model is created, and attached to every
     * successful header.
     */
    private val headerLabels = BannersData(
        title = resources.translate("hitter.go_to_hitter2"),
        text = resources.translate("hitter.listen.without.limits"),
        link = resources.translate("android.hitter.navigation.link"),
        buttonText = resources.translate("hitter.go_to_hitter"),
    )

    var job: Job? = null

    /**
     * Can run twice for one screen: first with an empty id, then again from the third coroutine
     * once an id has been chosen.
     */
    fun loadContent() {
        viewModelScope.launch {
            state.value = state.value.copy(isHeaderLoading = true)

            // Captures the id before suspending; if playlistId changes while the request runs, the
            // result belongs to an older request and is ignored.
            val requestedId = playlistId
            val playlistResult = repository.loadPlaylist(requestedId)
            if (requestedId != playlistId) return@launch
            when (playlistResult) {
                is HitterShowcaseSource.PlaylistResult.Success -> {
                    val playlist = playlistResult.playlist
                    state.value =
                        state.value.copy(
                            title = playlist.title,
                            isHeaderLoading = false,
                            headerData =
                                HeaderData(
                                    banner = headerLabels,
                                    playlist = playlist,
                                ),
                        )
                }
                else -> {
                    state.value = state.value.copy(isHeaderLoading = false)
                    _errorEvent.value = Exception("Error loadPlaylist playlistId=$playlistId")
                }
            }
        }
        viewModelScope.launch {
            state.value =
                state.value.copy(
                    melodiesState = app.hitter.ui.HitterViewModel.MelodiesState.Loading,
                )

            val requestedId = playlistId
            val melodiesResult = repository.loadMelodies(requestedId)
            if (requestedId != playlistId) return@launch
            when (melodiesResult) {
                is HitterShowcaseSource.MelodiesResult.Success -> {
                    // Cached before publishing, so the playback helpers work from the same list
                    // the screen shows.
                    melodies = melodiesResult.melodies
                    state.value =
                        state.value.copy(
                            melodiesState =
                                app.hitter.ui.HitterViewModel.MelodiesState.MelodiesLoaded(
                                    melodiesResult.melodies,
                                ),
                        )
                }
                else -> {
                    state.value =
                        state.value.copy(
                            melodiesState = app.hitter.ui.HitterViewModel.MelodiesState.Error,
                        )
                    _errorEvent.value = Exception("Error loading melodies")
                }
            }
        }
        viewModelScope.launch {
            state.value = state.value.copy(playlistsState = app.hitter.ui.HitterViewModel.PlaylistsState.Loading)

            // Unlike the other two loaders, this one has no stale-id check, because its success
            // branch is what changes playlistId.
            val playlistsResult = repository.loadOtherPlaylists(playlistId)
            when (playlistsResult) {
                is HitterShowcaseSource.PlaylistsResult.Success -> {
                    val allPlaylists = playlistsResult.playlists
                    // Example: on first open the id is empty and the source returns playlists A
                    // and B, so playlistId becomes A's id and loading restarts. The first pass's
                    // header and melody results are then dropped, and playlistsState stays Loading
                    // until the second pass stores the list. An empty list goes straight to
                    // PlaylistsLoaded.
                    if (
                        playlistId.isEmpty() && allPlaylists.items.isNotEmpty()
                    ) {
                        playlistId = allPlaylists.items.first().id
                        loadContent()
                    } else {
                        state.value =
                            state.value.copy(
                                playlistsState =
                                    app.hitter.ui.HitterViewModel.PlaylistsState.PlaylistsLoaded(
                                        allPlaylists,
                                    ),
                            )
                    }
                }
                else -> {
                    // A failure here only marks the section as Error and does not emit on
                    // errorFlow.
                    state.value =
                        state.value.copy(
                            playlistsState = app.hitter.ui.HitterViewModel.PlaylistsState.Error,
                        )
                }
            }
        }
    }

    fun openNavigationLink() {
        val url = resources.translate("android.hitter.navigation.link")
        // Any translated value starting with http, including https, is opened as it is; anything
        // else falls back to a fixed address.
        if (url.startsWith("http")) {
            router.navigate(UriIntentTarget(url))
        } else {
            router.navigate(
                UriIntentTarget("https://redirect.appmetrica.yandex.com/serve/TRACKING_LINK_ID"),
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player when the view model is destroyed, so playback does not outlive the
        // screen.
        player.release()
    }

    companion object {

        /**
         * Static so that helper classes holding only the view model can call it as their
         * playback-failure path.
         */
        @JvmStatic
        fun handlePlaybackError(viewModel: HitterViewModel) {
            // Index of the active melody in the cached list. It stays 0 when melodies is null, and
            // becomes -1 when the active melody is not in the list, so the next track is then item
            // 0.
            var index = 0
            viewModel.melodies?.let { data ->
                index =
                    data.items.indexOfFirst { it.id == viewModel.state.value.activeMelody?.melodyId }
            }

            // This runs after the index lookup because it clears activeMelody; in the reverse
            // order the lookup could not match the failed melody.
            viewModel.state.value =
                viewModel.state.value.copy(
                    activeMelody = null,
                    errorMessage = viewModel.resources.translate("hitter.playback.error"),
                )

            //переключаем
            viewModel.melodies?.items?.getOrNull(index + 1)?.let { nextMelody ->
                viewModel.viewModelScope.launch {
                    // Starts the following track through the normal click action, so a failed
                    // track is skipped; after the last item getOrNull gives null and nothing
                    // starts.
                    OnMelodyClickAction(
                        viewModel = viewModel,
                        melodyId = nextMelody.id,
                    ).invoke()
                }
            }

            // Sets isAllMelodiesShown when the failed item was at index 5 or later; for index -1
            // through 4 the flag is left as it was.
            if (index >= 5) {
                viewModel.state.value =
                    viewModel.state.value.copy(isAllMelodiesShown = true)
            }
        }
    }
}
