package my.beeline.hub.ui.showcase.feature.credit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewCreditsScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.CreditsInteractor
import my.beeline.hub.ui.showcase.feature.credit.domain.model.Credit
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

/**
 * Holds the credit section of the showcase. Data is loaded only when the refresh flow emits, so
 * nothing is fetched until the first refresh signal.
 */
class CreditViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val creditsInteractor: CreditsInteractor,
    private val refreshObserver: ShowcaseRefreshObserver
) : InstanceKeeperViewModel() {

    /**
     * Starts from an empty default State, so the UI has a value to render before any credit data
     * arrives.
     */
    private val _stateFlow = MutableStateFlow<ShowcaseComponent.State<Credit>>(ShowcaseComponent.State())
    val stateFlow: StateFlow<ShowcaseComponent.State<Credit>> = _stateFlow.asStateFlow()

    init {
        // Reload the credit data every time the showcase asks for a refresh
        viewModelScope.launch {
            refreshObserver.refreshFlow.collect {
                loadCreditData()
            }
        }
    }

    private fun loadCreditData() {
        // Each refresh starts its own coroutine. Overlapping refreshes are not cancelled and can
        // finish in any order.
        viewModelScope.launch {
            _stateFlow.requestAction(
                request = {
                    creditsInteractor.data(scope = viewModelScope)
                }
            )
        }
    }

    fun onClick(clickData: ClickData) {
        showcaseAnalytics.clickCreditSection()
        // BeeGG links go through the deep link router with the click source added. All other URLs
        // open in the credits web view.
        if (clickData.url.isBeeGG) {
            router.navigateTo(
                DeepLinkScreen(url = clickData.url.ifWebViewLinkPutSourceParam(mediumParam = clickData.source))
            )
        } else {
            router.navigateTo(
                WebViewCreditsScreen(
                    endpointUrl = clickData.url,
                    logSource = clickData.source
                )
            )
        }
    }
}
