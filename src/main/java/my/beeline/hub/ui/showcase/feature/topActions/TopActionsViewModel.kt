/*
 * Keeps the top-actions state for the showcase and handles taps on its items. Creating the view
 * model subscribes to the refresh flow. Each refresh emission starts a load that replaces the
 * state with the interactor's result. A tap records an analytics event and then navigates through
 * the router to a deep link built from the tapped item's URL.
 */
package my.beeline.hub.ui.showcase.feature.topActions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.TopActionsInteractor
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActions

class TopActionsViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val topActionsInteractor: TopActionsInteractor,
    private val refreshObserver: ShowcaseRefreshObserver
) : InstanceKeeperViewModel() {

    /**
     * Holds State's default values until the first load triggered by a refresh completes.
     */
    private val mutableState = MutableStateFlow(ShowcaseComponent.State<TopActions>())
    val stateFlow: StateFlow<ShowcaseComponent.State<TopActions>> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // collect keeps running for the life of viewModelScope. Each load runs in its own
            // coroutine, so the state reflects whichever load finishes last.
            refreshObserver.refreshFlow.collect { loadTopActions() }
        }
    }

    private fun loadTopActions() {
        viewModelScope.launch {
            // Only content is set here; every other State field goes back to its default.
            mutableState.value = ShowcaseComponent.State(content = topActionsInteractor.getTopActions())
        }
    }

    fun onClick(clickData: ClickData) {
        with(clickData) {
            showcaseAnalytics.clickTopOperation(id)
            if (url.startsWith("https://shop.example/offers", ignoreCase = true)) {
                router.navigateTo(DeepLinkScreen("https://shop.example/offers?categoryid=super"))
            } else router.navigateTo(DeepLinkScreen(clickData.url))
        }
    }
}
