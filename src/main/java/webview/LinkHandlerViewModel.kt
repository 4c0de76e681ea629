/*
 * Decides, for each URL the web screen meets, whether the WebView loads it or the app navigates
 * elsewhere. handleUrl's return value is used as the shouldOverrideUrlLoading answer, so true
 * means the WebView must not load the URL. The fragment sets redirectUrls and accountLinked before
 * the first handleUrl call. visitedUris counts the handled https URLs, and the first one takes a
 * different path from later ones. URLs meant for the WebView go out through linkLiveData, and an
 * unlinked account first triggers a POST to the authorization endpoint.
 */
package webview

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.endpoint.Environment2
import app.environment.Storage
import my.beeline.hub.ui.common.base.BaseViewModel
import logging.AppLogger
import app.misc2.MultiCallback
import my.beeline.hub.utils.Event
import app.phone.addUtmParams
import app.phone.extractDomain
import app.phone.toHttpsLink
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.main.DashboardScreen
import navigation4.ViewUriScreen
import navigation4.Router
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class LinkHandlerViewModel(
    private val navigator: Router,
    private val preferences: Preferences,
    storage: Storage,
) : BaseViewModel() {
    var accountLinked: Boolean = false
    /**
     * Lazy, so storage is read on first use; authorizationUrl below reads the same value eagerly
     * at construction and appends the redirect path to it.
     */
    val hostResolver: String by lazy { storage.load(Environment2.MainSiteEnvironment.instance) }
    val linkLiveData = MutableLiveData<Event<Link>>()
    private val trustedHosts = listOf("shortlink.example", "operator.example")
    /**
     * Grows for the life of the view model and is never cleared, so only the first counted URL
     * takes the size-1 branch.
     */
    private val visitedUris = ArrayList<Uri>()
    private val ignoredHosts = listOf(
        "deeplink-a.example", "deeplink-b.example", "deeplink-c.example")
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    private val authorizationUrl = storage.load(Environment2.MainSiteEnvironment.instance) + "restservices/telco/redirect/authorization"
    var redirectUrls: ArrayList<String> = arrayListOf()
    /** Set once the authorization request answered with a redirect (307). */
    var redirected: Boolean = false
    /** The redirect response of the authorization request, posted from the HTTP thread. */
    val redirectEvent = MutableLiveData<Event<Response>>()

    fun handleUrl(value: String): Boolean {
        val httpsLink = value.toHttpsLink()
        with(Uri.parse(httpsLink)
            .addUtmParams(NavigationSource.OTHER)) {
            AppLogger.log("Dev7LogWeb: redirect uri $this")
            if (scheme == "https") {
                // Throws if an https URI has no host.
                val host = host!!
                val realDomain = extractDomain(host)

                // This matches the full host, while the trusted-host checks use the domain from
                // extractDomain. Returning false lets the WebView load the URL itself.
                if (ignoredHosts.contains(host)) {
                    return false
                }

                // The raw value, not the https form, is sent as redirectUrl. The false result lets
                // the WebView keep loading it while the request runs, and such URLs are not added
                // to visitedUris.
                if (realDomain == "operator.example" && !accountLinked) {
                    return sendAuthorization(value)
                }
                visitedUris.add(this)
                // The first matching redirect URL navigates to the dashboard once and ends the
                // handling, so the checks below do not run after navigating.
                for (url in redirectUrls) {
                    // A case-sensitive substring test on the https link.
                    if (httpsLink.contains(url, false)) {
                        navigator.navigate(DashboardScreen())
                        return true
                    }

                }
                // Example: with no redirect match, a first URL on "operator.example" is loaded in
                // the WebView with the header Channel: APP, and a first URL on an untrusted domain
                // opens ViewUriScreen. Later "shortlink.example" URLs go to RootDeeplinkScreen
                // instead.
                return when (visitedUris.size) {
                    1 -> {
                        if (trustedHosts.contains(realDomain)) {
                            linkLiveData.postValue(Event(
                                Link(
                                    url = this.toString(),
                                    headers = if (realDomain == "operator.example")
                                        mapOf("Channel" to "APP")
                                    else
                                        emptyMap()
                                )))
                        } else {
                            navigator.navigate(ViewUriScreen(uri = this))
                        }
                        return true
                    }
                    else -> {
                        when {
                            trustedHosts.contains(realDomain) -> {
                                when (realDomain) {
                                    "shortlink.example" -> {
                                        navigator.navigate(RootDeeplinkScreen(httpsLink, null))
                                        return true
                                    }
                                    else -> {
                                        linkLiveData.postValue(Event(
                                            Link(
                                                url = this.toString(),
                                                headers = if (realDomain == "operator.example")
                                                    mapOf("Channel" to "APP")
                                                else
                                                    emptyMap()
                                            )
                                        ))
                                        return true
                                    }
                                }
                            }
                            else -> {
                                navigator.navigate(ViewUriScreen(uri = this))
                                return true
                            }
                        }
                    }
                }
            } else {
                // Any URI whose scheme is still not https after conversion opens ViewUriScreen.
                navigator.navigate(ViewUriScreen(uri = this))
                return true
            }
        }
    }

    private val httpClient: OkHttpClient = OkHttpClient()

    /**
     * Posts the account fields and the target URL as JSON through enqueue, so the call runs
     * asynchronously; the response goes to a MultiCallback that holds this view model.
     */
    private fun sendAuthorization(value: String): Boolean {
       val body = JSONObject().apply {
           put("account", preferences.phoneNumber)
           put("subAccount", preferences.subAccount)
           put("accessToken", preferences.authToken)
           put("expiresIn", preferences.accessTokenLifetime)
           put("redirectUrl", value)
       }.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().apply {
               url(authorizationUrl)
               method(method = "POST", body = body)
           }.build()
           httpClient.newCall(request).enqueue(MultiCallback(this))
           return false
    }

    /**
     * The headers are passed to WebView.loadUrl together with the URL.
     */
    data class Link(val url: String, val headers: Map<String, String>)
}
