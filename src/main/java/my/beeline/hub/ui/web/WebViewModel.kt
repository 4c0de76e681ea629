/*
 * Decides how each URL opened in the web screen is handled and bridges token requests from the
 * page. Setup refreshes two caches, then opens the URL from webArgs. openUrl sends non-https links
 * and untrusted hosts out on navigationChannel, hands trusted domains to the router or to
 * loadUrlChannel, and returns false only for the listed hosts. An "unauthorized" bridge call
 * forces a token refresh, and the result comes back to the page as a JavaScript call on
 * scriptsFlow.
 */
package my.beeline.hub.ui.web

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.base.ExceptionHandler
import com.google.gson.Gson
import my.beeline.hub.ui.web.utils.WebViewDomainChecker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation4.Router
import my.beeline.hub.dev.DevChecker
import my.beeline.hub.ui.web.domain.WebUseCases
import my.beeline.hub.utils.isBeeGG
import my.beeline.hub.utils.Event
import app.phone.addUtmParams
import app.phone.extractDomain
import app.phone.toHttpsLink
import app.webbridge.AsyncRejectPayload
import app.webbridge.AsyncRequestParams
import app.webbridge.AsyncResolvePayload

/**
 * webArgs is read only by the init block, which opens its url after the caches are refreshed.
 */
internal class WebViewModel(
    private val webUseCases: WebUseCases,
    private val router: Router,
    internal val authRepository: AuthRepository,
    private val devChecker: DevChecker,
    private val hostChecker: WebViewDomainChecker,
    private val gson: Gson,
    private val errorMapper: ExceptionHandler,
    private val preferences: Preferences,
    webArgs: WebArgs,
) : BaseViewModel() {

    // link hosts that the WebView loads itself
    private val trustedHosts = listOf(
        "deeplink-main.example",
        "deeplink-alt.example",
        "deeplink-alt2.example"
    )
    /**
     * Written directly in init and openUrl, and through postValue in hideLoading.
     */
    private val loading = MutableLiveData<Boolean>()
    val progressBarVisibility: LiveData<Boolean> = loading
    private val errorMessage = MutableLiveData<String>()
    private val webViewTitleData = MutableLiveData<String>()
    val webViewTitle: LiveData<String> = webViewTitleData

    /**
     * A default Channel is rendezvous, so a send suspends until a collector receives it. That is
     * why every send below is launched in viewModelScope.
     */
    internal val navigationChannel = Channel<Uri>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Each queued URL first passes onEach, which refreshes the access token without forcing it. A
     * failed refresh is only logged, and the URL is still delivered. asLiveData collects only
     * while the LiveData is observed.
     */
    private val loadUrlChannel = Channel<Event<Uri>>()
    val loadUrlResource: LiveData<Event<Uri>> = loadUrlChannel.receiveAsFlow()
        .onEach {
            try {
                authRepository.getActualizedAccessToken(false)
            } catch (ex: Exception) {
                val errorMessage = errorMapper.handle(ex)
                AppLogger.error(ex, errorMessage.orEmpty())
            }
        }
        .asLiveData()

    /**
     * Starts eagerly with replay 1, so late subscribers still get the token Event. If the fetch
     * fails, the error is logged and nothing is emitted.
     */
    val stateFlow = flow {
        emit(Event(authRepository.getActualizedAccessToken(false)))
    }.onStart {
    }.catch { ex ->
        AppLogger.error(ex, errorMapper.handle(ex).orEmpty())
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * No replay and no buffer, so a script emitted while nothing collects scriptsFlow is dropped.
     */
    private val scriptEvents = MutableSharedFlow<Event<String>>()
    val scriptsFlow = scriptEvents.asSharedFlow()

    internal val asyncChannel = Channel<String>()
    private val asyncResults = asyncChannel.receiveAsFlow()

    /**
     * The two caches are updated one after the other before the initial URL is opened.
     */
    init {
        viewModelScope.launch {
            loading.value = true
            webUseCases.updateCustomerInfoCache.execute()
            webUseCases.updateCookieSettingsCache.execute()
            hideLoading()
            openUrl(webArgs.url, webArgs.webViewSource)
        }
    }

    fun hideLoading() {
        loading.postValue(false)
    }

    fun updateTitle(title: String) {
        webViewTitleData.postValue(title)
    }

    /**
     * Returns false only when the WebView should load the link itself, and true when this method
     * handled or dropped it.
     */
    fun openUrl(url: String, webViewSource: NavigationSource): Boolean {
        loading.value = true
        val link = url.toHttpsLink()
        val uri = Uri.parse(link)
            .addUtmParams(webViewSource)

        val shopLink = uri.host
        val domain = shopLink?.let { extractDomain(it) }
        // Plain http stays in the WebView only in dev builds.
        val isDevHttp = devChecker.isDev() && uri.scheme == "http"

        // For example, a mailto URI is not https, so it goes to navigationChannel and the method
        // returns true.
        if (uri.scheme != "https" && !isDevHttp) {
            hideLoading()
            viewModelScope.launch { navigationChannel.send(uri) }
            hideLoading()
            return true
        }

        // Checks the raw url, ignoring case, so "a.PDF" also matches. Nothing is navigated in this
        // case.
        if (url.endsWith(".pdf", true)) {
            hideLoading()
            return true
        }

        // The listed hosts must match the host exactly. A subdomain falls through to the domain
        // check below.
        if (shopLink != null && shopLink in trustedHosts) {
            return false
        }

        // A trusted domain either opens RootDeeplinkScreen, when isBeeGG holds, or is queued for
        // the WebView through loadUrlChannel.
        if (hostChecker.isTrusted(domain)) {
            if (url.isBeeGG) {
                router.navigate(RootDeeplinkScreen(link, null))
                return true
            }

            Event(uri).let {
                viewModelScope.launch { loadUrlChannel.send(it) }
            }
            return true
        }

        // Any remaining https host that is not trusted leaves the WebView through
        // navigationChannel.
        hideLoading()
        viewModelScope.launch { navigationChannel.send(uri) }
        hideLoading()
        return true
    }

    /**
     * Only the "unauthorized" action is handled. Any other action is just logged.
     */
    fun onAsyncAction(action: String, params: String) {
        AppLogger.debug("AsyncRequest action=$action params=$params")
        when (action) {
            "unauthorized" -> {
                val requestId = gson.fromJson(params, AsyncRequestParams::class.java).requestId
                AppLogger.debug("AsyncRequest Unauthorized action=$action params=$params requestId=$requestId")
                viewModelScope.launch {
                    // updateToken builds a new shared flow on each call. mapNotNull skips events
                    // whose content was already handled, and take(1) ends the collection after the
                    // first result.
                    updateToken()
                        .mapNotNull { it.getContentIfNotHandled() }
                        .take(1)
                        .collect { result ->
                            val script = when (result) {
                                is AsyncResult.Success -> {
                                    // requestId and the JSON payload are placed straight into the
                                    // script text.
                                    val payload = gson.toJson(AsyncResolvePayload(result.token))
                                    "window.MyBeelineAPI.onResolve($requestId, $payload)"
                                }

                                is AsyncResult.Error -> {
                                    val payload = gson.toJson(AsyncRejectPayload(result.message))
                                    "window.MyBeelineAPI.onReject($requestId, $payload)"
                                }
                            }
                            AppLogger.debug("AsyncRequest run script requestId=$requestId")
                            scriptEvents.emit(Event(script))
                        }
                }
            }
        }
    }

    /**
     * Forces a token refresh, unlike the non-forced calls above. A failure is mapped to an Error
     * result instead of being thrown. The eager start with replay 1 keeps the result for a
     * collector that subscribes late.
     */
    fun updateToken(): SharedFlow<Event<AsyncResult>> = flow<Event<AsyncResult>> {
        val token = authRepository.getActualizedAccessToken(true)
        emit(Event(AsyncResult.Success(token)))
    }.onStart {
    }.catch { ex ->
        val errorMessage = errorMapper.handle(ex)
        AppLogger.warning("WebViewModel ${errorMessage.orEmpty()}, $ex")
        emit(Event(AsyncResult.Error(errorMessage)))
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Success carries the refreshed token, and Error carries the mapped message, which may be
     * null.
     */
    sealed interface AsyncResult {
        data class Success(val token: String) : AsyncResult
        data class Error(val message: String?) : AsyncResult
    }

}
