/*
 * Keeps the rewards showcase state and handles clicks on it. Every emission of the refresh
 * observer's flow starts a load through the interactor. The result replaces the whole state, and a
 * newer load cancels any load still running. A click first logs an analytics event chosen by its
 * source, then sends the router to a deep link or a rewards web view depending on the URL.
 */
package my.beeline.hub.ui.showcase.feature.rewards

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewRewardsScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.RewardsInteractor
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

internal class RewardsViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val rewardsInteractor: RewardsInteractor,
    private val refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {

    /**
     * The mutable flow stays private, and only the read-only view is exposed. This means the state
     * changes only inside this class.
     */
    private val mutableState = MutableStateFlow(ShowcaseComponent.State<Rewards>())
    val stateFlow: StateFlow<ShowcaseComponent.State<Rewards>> = mutableState.asStateFlow()

    /**
     * Holds the most recent load so that the next refresh can cancel it before starting another.
     */
    private var loadJob: Job? = null

    init {
        // Reload the rewards every time a showcase refresh is requested.
        viewModelScope.launch {
            refreshObserver.refreshFlow.collect { loadRewards() }
        }
    }

    /**
     * Each call cancels the load still running, so only the latest refresh updates the state.
     */
    private fun loadRewards() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The fetched rewards go into a fresh State, so the whole state is replaced rather
            // than merged with the previous one.
            mutableState.value = ShowcaseComponent.State(content = rewardsInteractor.getRewards())
        }
    }

    fun onClick(clickData: ClickData) {
        // Only action-button and product-item clicks are logged; every other source skips
        // analytics but still navigates.
        when (clickData.source) {
            NavigationSource.ACTION_BUTTON -> showcaseAnalytics.clickRewardsAll()
            NavigationSource.PRODUCT_ITEM -> showcaseAnalytics.clickReward(clickData.id)
            else -> Unit
        }

        // A URL for which isBeeGG holds opens as a deep link after passing through
        // ifWebViewLinkPutSourceParam. Any other URL opens in the rewards web view with the click
        // source attached.
        val screen: Screen = if (clickData.url.isBeeGG) {
            DeepLinkScreen(clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
        } else {
            WebViewRewardsScreen(clickData.url, source = clickData.source)
        }
        router.navigateTo(screen)
    }
}
