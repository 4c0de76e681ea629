/*
 * Loads services from the interactor, trims them for either the showcase or the full services
 * view, and publishes the result as loading and content state. Each load runs in viewModelScope,
 * reuses the cached unfiltered result when there is one, and writes only the trimmed list to
 * stateFlow. A refresh emission drops the cache and reloads with the default showcase view.
 * onClick reads whatever list stateFlow holds at that moment, so it does nothing until a load has
 * succeeded.
 */
package my.beeline.hub.ui.showcase.feature.services

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.BrowserScreen
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewCreditsScreen
import my.beeline.hub.navigation.WebViewGamingScreen
import my.beeline.hub.navigation.WebViewNewsScreen
import my.beeline.hub.navigation.WebViewRewardsScreen
import my.beeline.hub.navigation.WebViewScreen
import my.beeline.hub.navigation.WebViewShopScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.ServicesInteractor
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesRedirectUrlTypes
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesView
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam

class ServicesViewModel(
    private val servicesInteractor: ServicesInteractor,
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {
    private val mutableState = MutableStateFlow(ShowcaseComponent.State<Services>())
    val stateFlow: StateFlow<ShowcaseComponent.State<Services>> = mutableState.asStateFlow()

    /**
     * Holds the full unfiltered list, so either view can be trimmed from it again without another
     * fetch.
     */
    private var cachedServices: Services? = null

    init {
        viewModelScope.launch {
            // Each refresh reloads as SHOWCASE, even if ALL_SERVICES was the view last requested.
            refreshObserver.refreshFlow.collect {
                cachedServices = null
                loadServices()
            }
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls are not cancelled and the one
     * that finishes last sets the content.
     */
    fun loadServices(view: ServicesView = ServicesView.SHOWCASE) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true) }
                // The last successful fetch is cached, so later loads reuse it; refreshFlow
                // emissions clear the cache so the interactor is called again.
                val intent: Services = cachedServices ?: servicesInteractor.getServices()
                // SHOWCASE with 5 items and no "ALL" entry shows all 5; ALL_SERVICES shows every
                // item except the "ALL" entry, with no cap.
                val cloneIntent = when(view) {
                    ServicesView.SHOWCASE -> {
                        // Keep the "all services" entry as the last visible item on the showcase
                        val reward = intent.list.find { it.categoryId == ALL_SERVICES_CATEGORY }
                        // With 8 slots and an "ALL" entry present, the first 7 other items plus
                        // "ALL" are shown.
                        if (reward != null) intent.list.filter { it.categoryId != ALL_SERVICES_CATEGORY }.take(SHOWCASE_SERVICES_QUANTITY - 1) + reward
                        else intent.list.take(SHOWCASE_SERVICES_QUANTITY)
                    }
                    ServicesView.ALL_SERVICES -> {
                        intent.list.filter { it.categoryId != ALL_SERVICES_CATEGORY }
                    }
                }
                // The cache is set only after a fetch and the trimming have both succeeded.
                cachedServices = intent
                mutableState.update { it.copy(content = Services(cloneIntent), isLoading = false) }
            } catch (exception: Exception) {
                // On failure the previous content stays in the state; only the loading flag is
                // cleared.
                exception.printStackTrace()
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onClick(clickData: ClickData) {
        // Only items in the trimmed list that is currently shown can be found, and the first item
        // with a matching id wins.
        val service = mutableState.value.content?.list
            ?.find { it.id == clickData.id }
            ?: return
        // Analytics is sent before routing, so a link type that matches no branch still records
        // the click.
        showcaseAnalytics.clickService(service.analyticsEvent)
        when(service.linkType) {
            // The link passes through ifWebViewLinkPutSourceParam with SERVICES before the deep
            // link screen opens.
            ServicesRedirectUrlTypes.DEEPLINK.id -> router.navigateTo(
                DeepLinkScreen(
                    url = service.link.ifWebViewLinkPutSourceParam(NavigationSource.SERVICES)
                )
            )
            ServicesRedirectUrlTypes.WEBVIEW.id -> router.navigateTo(
                when (service.categoryId) {
                    "GAME" -> WebViewGamingScreen(service.link, source = NavigationSource.SERVICES)
                    "NEWS" -> WebViewNewsScreen(service.link, source = NavigationSource.SERVICES)
                    "SHOP" -> WebViewShopScreen(service.link, source = NavigationSource.SERVICES)
                    "REWARDS" -> WebViewRewardsScreen(service.link, source = NavigationSource.SERVICES)
                    "CREDIT" -> WebViewCreditsScreen(service.link, source = NavigationSource.SERVICES)
                    else -> WebViewScreen(service.link, source = NavigationSource.SERVICES)
                }
            )
            // The raw link is parsed into a Uri with no source parameter added.
            ServicesRedirectUrlTypes.BROWSER.id -> router.navigateTo(
                BrowserScreen(page = Uri.parse(service.link))
            )
        }
    }

    companion object {
        const val ALL_SERVICES_CATEGORY = "ALL"
        /**
         * This is the number of showcase slots, and one of them is taken by the "ALL" entry when
         * the list has one.
         */
        const val SHOWCASE_SERVICES_QUANTITY = 8
    }
}
