/*
 * Routes a link opened in a web view by its scheme, file type, host and how many hops have been
 * seen. handleUrl rewrites the link to https and adds UTM parameters. It then navigates through
 * the router, queues the URI on one of two channels exposed as flows, or returns false.
 * redirectChain lives as long as the view model, so the same domain can be treated differently on
 * later calls.
 */
package app.web

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import my.beeline.hub.ui.common.base.BaseViewModel
import navigation4.Router
import navigation4.ViewUriScreen
import app.phone.addUtmParams
import app.phone.extractDomain
import app.phone.toHttpsLink
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

internal class WebNonAuthViewModel(
    private val router: Router,
    private val authRepository: AuthRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Compared against extractDomain output, not the raw host.
     */
    private val allowedHosts = arrayListOf("bee.gg", "brivarix.kz")
    private val appLinkHosts = arrayListOf("beegg.app.link", "mybee.app.link", "mybee-alternate.app.link")
    /**
     * Gains one entry for each https, non-PDF, non-app-link URL and is never cleared here, so its
     * size is the hop count.
     */
    private val redirectChain = arrayListOf<Uri>()

    @JvmField
    val messages = MutableLiveData<String>()

    /**
     * Created without a capacity, so each URI reaches one collector through receiveAsFlow.
     */
    private val browserRedirects = Channel<Uri>()
    val browserRedirectFlow = browserRedirects.receiveAsFlow()

    private val eventUris = Channel<Uri>()
    val eventUriFlow = eventUris.receiveAsFlow()

    /**
     * Returns true whenever the URL was handled here; only app-link hosts return false.
     */
    fun handleUrl(url: String): Boolean {
        val httpsUrl = url.toHttpsLink()
        val uri = Uri.parse(httpsUrl)
            .addUtmParams(NavigationSource.OTHER)

        // Anything still not https after toHttpsLink opens in ViewUriScreen, built from the string
        // without UTM params.
        if (uri.scheme != "https") {
            router.navigate(ViewUriScreen(Uri.parse(httpsUrl)))
            return true
        }

        // Case-insensitive check on the raw url, made before the chain grows, so PDFs never count
        // as hops.
        if (url.contains(".pdf", true)) {
            redirectToBrowser(uri)
            return true
        }

        if (uri.host!! in appLinkHosts) return false

        redirectChain.add(uri)

        val domain = extractDomain(uri.host!!)
        // First hop: allowed domains become events and all others go to the browser.
        return when (redirectChain.size) {
            1 -> {
                if (domain in allowedHosts) {
                    sendEventUri(uri)
                } else {
                    redirectToBrowser(uri)
                }
                true
            }
            2 -> {
                when {
                    domain in allowedHosts -> sendEventUri(uri)
                    // a second hop is trusted when the chain started on bee.gg
                    extractDomain(redirectChain.first().host!!) == "bee.gg" -> sendEventUri(uri)
                    else -> redirectToBrowser(uri)
                }
                true
            }
            else -> {
                if (domain in allowedHosts) {
                    if (domain == "bee.gg") {
                        router.navigate(RootDeeplinkScreen(httpsUrl, null))
                    } else {
                        sendEventUri(uri)
                    }
                } else {
                    redirectToBrowser(uri)
                }
                true
            }
        }
    }

    /**
     * Sends from a new coroutine so handleUrl returns without waiting for a collector.
     */
    private fun redirectToBrowser(uri: Uri) {
        viewModelScope.launch {
            browserRedirects.send(uri)
        }
    }

    private fun sendEventUri(uri: Uri) {
        viewModelScope.launch {
            eventUris.send(uri)
        }
    }
}
