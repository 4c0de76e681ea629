/*
 * Decides how a web screen shown without login handles each URL: load it in place, open it in
 * custom tabs, route to another screen, or return false to the caller. loadUrl reads and grows
 * visitedUrls and trustedDomains, so its choice for a URL depends on earlier calls. It hands its
 * results out through two channels that the screen collects as flows.
 */
package my.beeline.hub.ui.web

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.dev.DevChecker
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.addMobileQueryParameters
import my.beeline.hub.utils.replaceHost
import my.beeline.hub.utils.toDomainName

class WebNonAuthViewModel(
    val router: Router,
    val authRepository: AuthRepository,
    private val devChecker: DevChecker,
) : BaseViewModel() {

    private val trustedDomains = arrayListOf("shortlink.example", "operator.example")
    private val appLinkHosts = arrayListOf("links-one.example", "links-two.example", "links-three.example")
    /**
     * Every https URL (or http URL in dev) that passes the PDF and appLinkHosts checks is appended
     * here and never removed. Its size picks the branch in loadUrl.
     */
    private val visitedUrls: ArrayList<Uri> = arrayListOf()

    private val webViewTitleData = MutableLiveData<String>()
    val webViewTitle: LiveData<String>
        get() = webViewTitleData

    /**
     * This is a default rendezvous channel, so send suspends until a collector takes the URI. That
     * is why each send runs in its own viewModelScope coroutine.
     */
    private val launchCustomTabsChannel = Channel<Uri>()
    val launchCustomTabs: Flow<Uri> = launchCustomTabsChannel.receiveAsFlow()
    fun sendLaunchCustomTab(uri: Uri) {
        viewModelScope.launch {
            launchCustomTabsChannel.send(uri)
        }
    }

    private val loadUrlResourceChannel = Channel<Uri>()
    val loadUrlResource: Flow<Uri> = loadUrlResourceChannel.receiveAsFlow()
    fun sendLoadUrlResource(uri: Uri) {
        viewModelScope.launch {
            loadUrlResourceChannel.send(uri)
        }
    }

    fun getCustomHeaders(): Map<String, String> {
        return mapOf("Channel" to "APP")
    }

    /**
     * Returns false only when the host is in appLinkHosts; every other path returns true after
     * emitting or navigating.
     */
    fun loadUrl(url: String): Boolean {
        val newUrl = url.replaceHost()
        var uri = Uri.parse(newUrl)

        uri = uri.addMobileQueryParameters()

        if (uri.scheme == "https" || (devChecker.isDev() && uri.scheme == "http")) {
            // Checks the original string, not the rewritten URI. PDFs go to custom tabs before
            // they are counted in visitedUrls.
            if (url.endsWith(".pdf", ignoreCase = true)) {
                sendLaunchCustomTab(uri)
                return true
            }

            if (uri.host!! in appLinkHosts) {
                return false
            }

            visitedUrls.add(uri)
            val topLevelDomain = uri.host!!.toDomainName()

            // Trusted domains load inside the web view, anything else opens in custom tabs
            when (visitedUrls.size) {
                1 -> if (topLevelDomain in trustedDomains) sendLoadUrlResource(uri) else sendLaunchCustomTab(uri)
                2 -> if (topLevelDomain in trustedDomains) {
                    sendLoadUrlResource(uri)
                } else if (visitedUrls[0].host!!.toDomainName() == "shortlink.example") {
                    trustedDomains.add(topLevelDomain)
                    sendLoadUrlResource(uri)
                } else {
                    sendLaunchCustomTab(uri)
                }
                else -> if (topLevelDomain in trustedDomains) {
                    // From the third visit on, a URL on shortlink.example is routed as a deep
                    // link. The route uses the host-replaced string, without the mobile query
                    // parameters.
                    if (topLevelDomain == "shortlink.example") {
                        router.navigateTo(DeepLinkScreen(newUrl))
                    } else {
                        sendLoadUrlResource(uri)
                    }
                } else {
                    sendLaunchCustomTab(uri)
                }
            }

        } else {
            router.navigateTo(Screens.view(newUrl))
        }

        return true
    }

    fun updateTitle(title: String) {
        webViewTitleData.postValue(title)
    }

}
