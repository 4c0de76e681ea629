/*
 * Keeps the channels block's state in a StateFlow and reloads it on each refresh signal. A click
 * is first reported to analytics according to its source, then routed either to a deep link or to
 * the in-app web view.
 */
package my.beeline.hub.ui.showcase.feature.channels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewBriretecScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.channels.domain.ChannelsInteractor
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

/**
 * TV channels block of the showcase: loads the channels on each showcase refresh and opens a
 * clicked channel, as the movies block does for its films.
 */
class ChannelsViewModel(
    private val router: Router,
    private val analytics: ShowcaseAnalytics,
    private val interactor: ChannelsInteractor,
    refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {

    /**
     * Starts as a default state. Views read it through stateFlow, which is read-only.
     */
    private val mutableState = MutableStateFlow(ShowcaseComponent.State<Channels>())
    val stateFlow: StateFlow<ShowcaseComponent.State<Channels>> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each refresh launches its own loading coroutine, so collection carries on during a
            // fetch. Overlapping loads can finish in any order, and the last one to finish sets
            // the state. No loading state is set before the fetch.
            refreshObserver.refreshFlow.collect {
                viewModelScope.launch { mutableState.value = ShowcaseComponent.State(interactor.getChannels()) }
            }
        }
    }

    fun onClick(clickData: ClickData) {
        // Only the more button and product items are reported; clicks from any other source just
        // navigate.
        when (clickData.source) {
            NavigationSource.ACTION_BUTTON -> analytics.clickBrireTecChannelsMoreAtVitrina()
            NavigationSource.PRODUCT_ITEM -> analytics.clickBrireTecChannelAtVitrina(clickData.id)
            else -> {}
        }
        // URLs that pass isBeeGG open as deep links, with the source parameter added when the link
        // is a web view link. Every other URL opens in the web view screen together with its
        // source.
        router.navigateTo(
            if (clickData.url.isBeeGG) {
                DeepLinkScreen(url = clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
            } else {
                WebViewBriretecScreen(page = clickData.url, source = clickData.source)
            }
        )
    }
}
