/*
 * Drives a screen with three modes (an info page, a movies list and a free-channels list), kept in
 * one state flow that the UI observes. loadScreen sets the mode, title and promotion banner,
 * reports a screen view to the analytics object for that mode, and launches coroutine jobs for the
 * sections that mode shows. Click handlers report analytics according to the current mode, then
 * either switch mode through loadScreen or open a link through openUrl. Back from movies or
 * channels returns to info, and back from info emits a finish event.
 */
package my.beeline.hub.briretec.ui

import androidx.lifecycle.viewModelScope
import androidx.room.q_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.BrireTecAnalytics
import my.beeline.hub.analytics.BrireTecFreeChannelsAnalytics
import my.beeline.hub.analytics.BrireTecMoviesAnalytics
import my.beeline.hub.briretec.interactors.BrireTecInteractor
import my.beeline.hub.briretec.models.AggregationData
import my.beeline.hub.briretec.models.BrireTecItemClickData
import my.beeline.hub.briretec.models.BrireTecItemType
import my.beeline.hub.briretec.models.ChannelsDescriptions
import my.beeline.hub.briretec.models.PromotionBanner
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.dynamic_feature.BrireTecFacade
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewBriretecScreen
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.isBeeGG

/**
 * Every display string is read from the localization manager once, while the view model is built,
 * and is kept in a val, so this instance does not pick up later changes to those strings.
 */
class BrireTecViewModel(
    localizationManager: LocalizationManager,
    private val router: Router,
    private val brireTecInteractor: BrireTecInteractor,
    private val brireTecAnalytics: BrireTecAnalytics,
    private val brireTecFreeChannelsAnalytics: BrireTecFreeChannelsAnalytics,
    private val brireTecMoviesAnalytics: BrireTecMoviesAnalytics,

    ) : BaseViewModel() {



    /**
     * Single source of UI state. Each change copies the current BrireTecScreenState, so fields
     * left out of a copy carry over between modes, such as aggregationData set in init.
     */
    val screenState = MutableStateFlow(BrireTecScreenState())


    private val _errorState = MutableStateFlow<Exception?>(null)
    val errorFlow: StateFlow<Exception?> = _errorState.asStateFlow()


    /**
     * Created with no replay or buffer. An emit made while nothing is collecting is dropped, and
     * one made while the UI collects suspends until the collector takes it.
     */
    private val _finishActivityEvents = MutableSharedFlow<Unit>()
    val finishActivityFlow: SharedFlow<Unit> = _finishActivityEvents.asSharedFlow()

    private val brireTecPageUrl = localizationManager.getString("briretec_page_url")
    private val webViewHeader = localizationManager.getString("showcase.briretec.webview.header")
    private val moviesTitle = localizationManager.getString("android.briretec.movies.title")
    private val channelsTitle = localizationManager.getString("android.briretec.channels.free")
    private val briretecLogoUrl = localizationManager.getString("briretec.logo.url")
    /**
     * The download banner has an empty button text and shares its logo URL with the movies and
     * channels banners.
     */
    private val aggregationData = AggregationData(
        PromotionBanner(
            text = localizationManager.getString("briretec.promotion.download"),
            imageUrl = briretecLogoUrl,
            buttonText = ""
        ),
        textPromotion = localizationManager.getString("briretec.promotion.text")
    )

    /**
     * The info banner carries only a button label; its text and image are empty strings.
     */
    private val infoBanner = PromotionBanner(
        "",
        "",
        buttonText = localizationManager.getString("briretec.watch.action.text")
    )
    private val moviesBanner = PromotionBanner(
        localizationManager.getString("briretec.movies.promotion.label"),
        briretecLogoUrl,
        buttonText = localizationManager.getString("briretec.movies.promotion.go_to_briretec")
    )
    private val channelsBanner = PromotionBanner(
        localizationManager.getString("briretec.channels.promotion.label"),
        briretecLogoUrl,
        buttonText = localizationManager.getString("briretec.channels.promotion.go_to_briretec")
    )

    /**
     * Plain-field copy of the mode also stored in screenState. The click handlers and
     * onBackPressed branch on it, and loadScreen is the only place that writes it.
     */
    private var screenType: BrireTecFacade.BrireTecType = BrireTecFacade.BrireTecType.INFO

    /**
     * Set once here rather than in loadScreen, because no branch of loadScreen touches
     * aggregationData and each copy keeps it.
     */
    init {
        screenState.update { it.copy(aggregationData = aggregationData) }
    }

    /**
     * May be called again for the same mode or another one. Each call resets the title and banner
     * and launches its jobs anew, while section states left by an earlier mode stay in screenState
     * unchanged. Example: MOVIES and then back to INFO launches LoadMoviesJob twice in all, plus
     * the two info-only jobs.
     */
    fun loadScreen(screenType: BrireTecFacade.BrireTecType) {
        screenState.value = screenState.value.copy(screenType = screenType)
        this.screenType = screenType
        when (screenType) {
            BrireTecFacade.BrireTecType.INFO -> {
                brireTecAnalytics.reportCurrentScreen()
                screenState.value =
                    screenState.value.copy(title = webViewHeader, promotionBanner = infoBanner)
                // The info page launches three separate coroutines in viewModelScope, so its
                // sections can finish in any order, and all of them are cancelled when the view
                // model is cleared.
                viewModelScope.launch(block = LoadMoviesJob(this@BrireTecViewModel))
                viewModelScope.launch(block = LoadSportChannelsJob(this@BrireTecViewModel))
                viewModelScope.launch(block = LoadChannelsDescriptionsJob(this@BrireTecViewModel))
            }
            BrireTecFacade.BrireTecType.CHANNELS -> {
                brireTecFreeChannelsAnalytics.reportCurrentScreen()
                screenState.value = screenState.value.copy(
                    title = channelsTitle,
                    promotionBanner = channelsBanner
                )
                viewModelScope.launch(block = LoadChannelsJob(this@BrireTecViewModel))
            }
            BrireTecFacade.BrireTecType.MOVIES -> {
                brireTecMoviesAnalytics.reportCurrentScreen()
                screenState.value =
                    screenState.value.copy(title = moviesTitle, promotionBanner = moviesBanner)
                viewModelScope.launch(block = LoadMoviesJob(this@BrireTecViewModel))
            }

        }
    }

    fun onAggregationBannerClick() {
        brireTecAnalytics.clickBrireTecDownload()
        openUrl(brireTecPageUrl)
    }

    fun onCloseAggregationBannerClick() {
        brireTecAnalytics.clickBrireTecDownloadCancel()
    }

    /**
     * The analytics event depends on the current mode, but the destination does not: every mode
     * opens brireTecPageUrl.
     */
    fun onGoToBrireTecButtonClick() {
        when (screenType) {
            BrireTecFacade.BrireTecType.INFO -> brireTecAnalytics.clickBrireTecWatch()
            BrireTecFacade.BrireTecType.MOVIES -> brireTecMoviesAnalytics.clickBrireTecGoAtMoviesScreen()
            BrireTecFacade.BrireTecType.CHANNELS -> brireTecFreeChannelsAnalytics.clickBrireTecGoAtFreeChannelsScreen()
        }
        openUrl(brireTecPageUrl)
    }

    /**
     * From MOVIES or CHANNELS this goes to INFO through loadScreen, which reports the info screen
     * again and relaunches its three jobs. Only from INFO does the screen close.
     */
    fun onBackPressed() {
        if (screenType != BrireTecFacade.BrireTecType.INFO)
            loadScreen(BrireTecFacade.BrireTecType.INFO)
        else {
            viewModelScope.launch { _finishActivityEvents.emit(Unit) }
        }
    }

    /**
     * ALL_BUTTON switches to the movies mode, a TEASER tap opens the movie URL, and other sources
     * are ignored. A teaser tap while in the channels mode reports no event but still opens the
     * URL.
     */
    fun onMoviesClick(clickData: ClickData) {
        when (clickData.source) {
            NavigationSource.ALL_BUTTON -> {
                brireTecAnalytics.clickMoviesAllAtBriretecScreen()
                loadScreen(BrireTecFacade.BrireTecType.MOVIES)
            }
            NavigationSource.TEASER -> {
                when (screenType) {
                    BrireTecFacade.BrireTecType.INFO -> brireTecAnalytics.clickMovieAtBriretecScreen(clickData.id)
                    BrireTecFacade.BrireTecType.MOVIES -> brireTecMoviesAnalytics.clickMovieAtMoviesScreen(
                        clickData.id
                    )
                    else -> {}
                }
                openUrl(clickData.url)
            }
            else -> {}
        }
    }


    /**
     * ALL_BUTTON switches to the channels mode, while TEASER reports at most one event and always
     * opens the item URL. Other sources do nothing.
     */
    fun onChannelsClick(clickData: BrireTecItemClickData) {
        val type = clickData.type
        val chanelId = clickData.clickData.id
        when (clickData.clickData.source) {
            NavigationSource.ALL_BUTTON -> {
                brireTecAnalytics.clickChannelsMoreAtBriretecScreen()
                loadScreen(BrireTecFacade.BrireTecType.CHANNELS)
            }
            NavigationSource.TEASER -> {
                // The first matching branch wins. On INFO only FREE_CHANNEL and SPORT_CHANNEL
                // items are reported. On CHANNELS every teaser is reported as a free-channel
                // click, whatever its type. On MOVIES nothing is reported.
                when {
                    screenType == BrireTecFacade.BrireTecType.INFO && type == BrireTecItemType.FREE_CHANNEL -> brireTecAnalytics.clickChannelAtBriretecScreen(
                        chanelId
                    )
                    screenType == BrireTecFacade.BrireTecType.INFO && type == BrireTecItemType.SPORT_CHANNEL -> brireTecAnalytics.clickSportChannelAtBriretecScreen(
                        chanelId
                    )
                    screenType == BrireTecFacade.BrireTecType.CHANNELS -> brireTecFreeChannelsAnalytics.clickChannelAtFreeChannelsScreen(
                        chanelId
                    )
                }
                openUrl(clickData.clickData.url)
            }
            else -> {}
        }
    }

    /**
     * Each call takes one of two routes: it passes url and router to q_2.d, or it navigates the
     * router to a WebViewBriretecScreen for url.
     */
    private fun openUrl(url: String) {
        // The branch depends on brireTecPageUrl, not on the url being opened, so every link on this
        // screen follows the same route.
        if (isBeeGG(brireTecPageUrl))
            q_2.d(url, null, 2, null, router)
        else
            router.navigateTo(WebViewBriretecScreen(url))
    }

    /**
     * The defaults describe a screen before any load: an empty title, INFO mode, no banners, and
     * every section Loading.
     */
    data class BrireTecScreenState(
        val title: String = "",
        val screenType: BrireTecFacade.BrireTecType = BrireTecFacade.BrireTecType.INFO,
        val aggregationData: AggregationData? = null,
        val promotionBanner: PromotionBanner? = null,
        val moviesState: MoviesState = MoviesState.Loading,
        val freeChannelsState: ChannelsState = ChannelsState.Loading,
        val sportChannelsState: ChannelsState = ChannelsState.Loading,
        val channelsDescriptionsState: ChannelsDescriptionsState = ChannelsDescriptionsState.Loading,
    )

    /**
     * All three section state types share the same form: Loading, Error, or Success carrying the
     * loaded data. Because they are sealed, the UI can handle them with exhaustive when
     * expressions.
     */
    sealed class ChannelsDescriptionsState {
        object Loading : ChannelsDescriptionsState()
        object Error : ChannelsDescriptionsState()
        class Success(val descriptions: ChannelsDescriptions) : ChannelsDescriptionsState()
    }

    sealed class ChannelsState {
        object Loading : ChannelsState()
        object Error : ChannelsState()
        class Success(val channels: Channels) : ChannelsState()
    }

    sealed class MoviesState {
        object Loading : MoviesState()
        object Error : MoviesState()
        class Success(val movies: Movies) : MoviesState()
    }
}
