package my.beeline.hub.ui.showcase.feature.movies

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewBriretecScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.MoviesInteractor
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

class MoviesViewModel(
    private val router: Router,
    private val analytics: ShowcaseAnalytics,
    private val interactor: MoviesInteractor,
    refreshObserver: ShowcaseRefreshObserver
) : InstanceKeeperViewModel() {
    /**
     * State starts with the default ShowcaseComponent.State and holds it until the first refresh
     * emission completes a load; only stateFlow is exposed, so the screen cannot write it.
     */
    private val mutableState = MutableStateFlow(ShowcaseComponent.State<Movies>())
    val stateFlow: StateFlow<ShowcaseComponent.State<Movies>> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // Nothing is loaded on construction; each refresh emission starts a new load, and
            // overlapping loads are not cancelled, so the last one to finish wins.
            refreshObserver.refreshFlow.collect {
                loadMovies()
            }
        }
    }

    private fun loadMovies() {
        viewModelScope.launch {
            // The whole state is replaced with the fetched movies; a thrown error from getMovies
            // escapes this coroutine and leaves the previous state in place.
            mutableState.value = ShowcaseComponent.State(interactor.getMovies())
        }
    }

    fun onClick(clickData: ClickData) {
        // Analytics fires before navigation for every click; sources other than the two listed
        // only navigate.
        when (clickData.source) {
            NavigationSource.ACTION_BUTTON -> analytics.clickBrireTecMoreAtVitrina()
            NavigationSource.PRODUCT_ITEM -> analytics.clickBrireTecMovieAtVitrina(clickData.id)
            else -> {}
        }

        // ссылки bee.gg открываются через диплинк
        val screen: Screen = if (clickData.url.isBeeGG) {
            // Only the deep link path gets the source param added to the url; the web view path
            // passes source as a separate argument.
            DeepLinkScreen(url = clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
        } else {
            WebViewBriretecScreen(url = clickData.url, source = clickData.source)
        }
        router.navigateTo(screen)
    }
}
