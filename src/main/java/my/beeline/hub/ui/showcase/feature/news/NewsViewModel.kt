package my.beeline.hub.ui.showcase.feature.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewNewsScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.domain.NewsInteractor
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsData
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

/**
 * Holds one news block's state and routes its clicks; the refresh subscription starts on
 * construction and lives as long as viewModelScope.
 */
class NewsViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val newsInteractor: NewsInteractor,
    private val refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {
    /**
     * Starts with an empty State so collectors have a value before the first load finishes.
     */
    private val mutableStateFlow = MutableStateFlow<ShowcaseComponent.State<NewsData>>(ShowcaseComponent.State())
    val stateFlow: StateFlow<ShowcaseComponent.State<NewsData>> = mutableStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Every refresh emission triggers a reload, so no news arrives until refreshFlow emits
            // at least once.
            refreshObserver.refreshFlow.collect(RefreshCollector(this@NewsViewModel))
        }
    }

    // Reloads the news block whenever the showcase asks for a refresh
    private fun loadNews() {
        // Each call launches a separate load; overlapping refreshes can finish out of order, and
        // the last to complete wins.
        viewModelScope.launch {
            mutableStateFlow.value = ShowcaseComponent.State(newsInteractor.loadData())
        }
    }

    /**
     * Analytics fire only for the action button and product items; navigation happens for every
     * source.
     */
    fun onClick(clickData: ClickData) {
        when (clickData.source) {
            NavigationSource.ACTION_BUTTON -> showcaseAnalytics.clickNewsAllAtVitrina()
            NavigationSource.PRODUCT_ITEM -> showcaseAnalytics.clickNewsAtVitrina(clickData.id)
            else -> {}
        }
        // Bee GG links open as deep links with the source param added; all others open in the news
        // web view.
        router.navigateTo(
            if (clickData.url.isBeeGG)
                DeepLinkScreen(clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
            else
                WebViewNewsScreen(clickData.url, source = clickData.source)
        )
    }

    class RefreshCollector(private val model: NewsViewModel) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            model.loadNews()
        }
    }
}
