/*
 * Drives the shop rail of the showcase: each emission of the refresh flow reloads the shop devices
 * into a state flow, and each click is logged by its source and then routed to a screen.
 * collectLatest cancels a load that is still running when a newer refresh arrives, so only the
 * latest result reaches the state. Links for which isBeeGG holds open as a deep link; any other
 * URL opens in the shop web view.
 */
package my.beeline.hub.ui.showcase.feature.shop

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewShopScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.domain.ShopInteractor
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopData
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

/**
 * Shop block of the showcase: loads the shop devices on every showcase refresh and opens a clicked
 * device or the "all" link.
 */
class ShopViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val shopInteractor: ShopInteractor,
    private val refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {

    private val mutableState = MutableStateFlow(ShowcaseComponent.State<ShopData>())
    val stateFlow: StateFlow<ShowcaseComponent.State<ShopData>> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            refreshObserver.refreshFlow.collectLatest { loadShop() }
        }
    }

    private suspend fun loadShop() {
        // Loading replaces the whole state, so the previous content is not kept while the request
        // runs.
        mutableState.value = ShowcaseComponent.State(isLoading = true)
        // A fresh State is built rather than copied, so isLoading falls back to the State default
        // instead of being cleared explicitly.
        mutableState.value = ShowcaseComponent.State(content = shopInteractor.getShopDevices())
    }

    fun onClick(clickData: ClickData) {
        // The analytics event is chosen by source; any other source is routed without one.
        when (clickData.source) {
            NavigationSource.ACTION_BUTTON -> showcaseAnalytics.clickShopAll()
            NavigationSource.PRODUCT_ITEM -> showcaseAnalytics.clickShopItem(clickData.id)
            else -> Unit
        }
        val screen: Screen = if (clickData.url.isBeeGG) {
            // ifWebViewLinkPutSourceParam receives the click source, so the opened link carries
            // where it came from.
            DeepLinkScreen(clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
        } else {
            WebViewShopScreen(clickData.url, source = clickData.source)
        }
        router.navigateTo(screen)
    }
}
