/*
 * Keeps the hitter playlist state and reloads it each time the showcase refresh observer emits.
 * Each load cancels and waits for the previous one, marks the state as loading, then runs the
 * interactor call. On success it stores the response; on failure it only clears the loading flag.
 * The screen reads the read-only stateFlow, and clicks become deep-link navigation through the
 * router.
 */
package my.beeline.hub.ui.showcase.feature.hitter

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.HitterInteractor

class HitterViewModel(
    private val router: Router,
    private val hitterInteractor: HitterInteractor,
    private val refreshObserver: ShowcaseRefreshObserver
) : InstanceKeeperViewModel() {

    /**
     * State starts from its default values, and nothing is fetched until refreshFlow first emits.
     */
    private val mutableStateFlow = MutableStateFlow(ShowcaseComponent.State<Playlists>())
    val stateFlow: StateFlow<ShowcaseComponent.State<Playlists>> = mutableStateFlow.asStateFlow()

    /**
     * Holds the most recently launched load, so the next refresh can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Reload the playlists every time the showcase asks for a refresh
        viewModelScope.launch {
            refreshObserver.refreshFlow.collect {
                loadHitterData()
            }
        }
    }

    private fun loadHitterData() {
        // The old job is captured before loadJob is replaced, so the new coroutine cancels its
        // predecessor rather than itself.
        val previousJob = loadJob
        loadJob = viewModelScope.launch {
            // Each refresh cancels a running load and waits for it to end before starting anew.
            previousJob?.cancelAndJoin()
            hitterInteractor::getHitterPlaylists.actionWrapper(
                onLoading = {
                    mutableStateFlow.updateState { copy(isLoading = true) }
                },
                onSuccess = { response ->
                    mutableStateFlow.updateState {
                        copy(
                            isLoading = false,
                            content = response
                        )
                    }
                },
                onError = { showErrorView ->
                    mutableStateFlow.updateState { copy(isLoading = false) }
                }
            )
        }
    }

    /**
     * update applies the block atomically and may run it more than once under contention, so the
     * block should only copy state.
     */
    private inline fun <T> MutableStateFlow<T>.updateState(block: T.() -> T) = update { it.block() }

    /**
     * Runs onLoading before the suspending call, then runCatching routes a result to onSuccess or
     * any thrown Throwable to onError.
     */
    private suspend fun <T> (suspend () -> T).actionWrapper(
        onLoading: () -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        onLoading()
        runCatching { invoke() }.fold(onSuccess, onError)
    }

    fun onClick(clickData: ClickData) {
        // The click's url is passed unchanged into a DeepLinkScreen for the router.
        router.navigateTo(DeepLinkScreen(clickData.url))
    }
}
