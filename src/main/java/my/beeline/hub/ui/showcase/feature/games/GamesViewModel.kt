/*
 * Holds the games showcase state and handles clicks on it. Each emission of the showcase refresh
 * flow reaches loadGames through RefreshCollector. loadGames publishes a loading state, then
 * either the interactor's games or a default state if the call fails. A click records analytics by
 * its source, reports the activation URL if there is one, and then navigates to a deep link or to
 * the gaming web view.
 */
package my.beeline.hub.ui.showcase.feature.games

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewGamingScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.GamesInteractor
import my.beeline.hub.ui.showcase.feature.games.domain.model.Games
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

class GamesViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val gamesInteractor: GamesInteractor,
    private val refreshObserver: ShowcaseRefreshObserver,
    private val belleFenReporter: BelleFenReporter,
) : InstanceKeeperViewModel() {

    /**
     * Starts from the default state; stateFlow gives a read-only view of it.
     */
    private val mutableStateFlow = MutableStateFlow(ShowcaseComponent.State<Games>())
    val stateFlow: StateFlow<ShowcaseComponent.State<Games>> = mutableStateFlow.asStateFlow()

    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope, and each refresh signal starts a new load.
            refreshObserver.refreshFlow.collect(RefreshCollector(this@GamesViewModel))
        }
    }

    internal fun loadGames() {
        // A newer load cancels the one still running, so an older result cannot overwrite it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableStateFlow.value = ShowcaseComponent.State(isLoading = true)
            mutableStateFlow.value = try {
                ShowcaseComponent.State(content = gamesInteractor.getGames())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure publishes the default state, which has no content.
                ShowcaseComponent.State()
            }
        }
    }

    fun onClick(clickData: ClickData) {
        // Only ACTION_BUTTON and PRODUCT_ITEM clicks are recorded; other sources skip analytics
        // but still navigate.
        when (clickData.source) {
            NavigationSource.ACTION_BUTTON -> showcaseAnalytics.clickGameAll()
            NavigationSource.PRODUCT_ITEM -> showcaseAnalytics.clickGame(clickData.id)
            else -> Unit
        }
        // The activation report goes out only when the click carries an activate URL, and before
        // navigation.
        clickData.activateUrl?.let(belleFenReporter::sendActivate)
        router.navigateTo(
            if (clickData.url.isBeeGG) {
                DeepLinkScreen(clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
            } else {
                WebViewGamingScreen(clickData.url, source = clickData.source)
            },
        )
    }
}
