/*
 * Decides how each URL the authenticated web view asks for is handled, with init resetting state
 * and then calling loadUrl. Hosts in appLinkHosts are handed back with false; telecom.example URLs
 * are first authorized by posting the stored account and token through provideAuthorization. After
 * that, a URL matching a redirect substring ends on the dashboard, and other URLs either load in
 * the web view through webViewLoadUrlResource or go to ViewScreen or DeepLinkScreen. The OkHttp
 * callback sets redirected and posts a 307 response on onPostRedirectResource, and that flag
 * steers every later telecom.example load.
 */
package my.beeline.hub.ui.web_authenticated

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.ViewScreen
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.addMobileQueryParameters
import my.beeline.hub.utils.replaceHost
import my.beeline.hub.utils.toDomainName
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

class WebAuthenticatedViewModel(
    val router: Router,
    private val preferences: Preferences,
    environmentPreferences: EnvironmentPreferences
) : BaseViewModel() {

    private val appDomains = listOf("short.example", BEELINE_KZ)

    /**
     * While false, every telecom.example URL is routed to provideAuthorization instead of loading;
     * it turns true only after a 307 answer, and init sets it back to false.
     */
    private var redirected = false

    /**
     * Grows with each https URL that passes the app-link and authorization checks; its size is
     * used only to tell the first such URL from later ones.
     */
    private val visitedUris = arrayListOf<Uri>()

    /**
     * Compared with the full host, not the domain; a match makes loadUrl return false without
     * navigating or posting anything.
     */
    private val appLinkHosts = listOf(
        "short-links.example",
        "app-links.example",
        "app-links-alternate.example"
    )

    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    val client = OkHttpClient()

    val beelineUrl: String by lazy { environmentPreferences.loadUrl(Environment.MainSite) }

    /**
     * Built once at construction from the same MainSite URL as beelineUrl, with the endpoint path
     * appended directly.
     */
    private val authorizationUrl =
        "${environmentPreferences.loadUrl(Environment.MainSite)}restservices/telco/redirect/authorization"

    fun init(url: String, redirectUrls: List<String>) {
        this.redirectUrls = redirectUrls
        redirected = false
        // A plain substring test against beelineUrl, so a URL that contains the main-site URL
        // anywhere, even inside a query value, counts.
        isMyBeelineAddress = isMyBeelineNumber(url)

        loadUrl(url)
    }

    fun isMyBeelineNumber(url: String) = url.contains(beelineUrl)

    var isMyBeelineAddress = true

    data class Link(val url: String, val headers: Map<String, String>)

    /**
     * Substrings; the first one found in the host-replaced URL sends the user to the dashboard.
     */
    private var redirectUrls: List<String> = arrayListOf()

    private val webViewLoadUrlLiveData = MutableLiveData<Event<Link>>()
    val webViewLoadUrlResource: LiveData<Event<Link>> get() = webViewLoadUrlLiveData
    /**
     * Posted from OkHttp's callback thread, hence postValue; the 307 Response is passed on without
     * being closed here.
     */
    private val postRedirectLiveData = MutableLiveData<Event<Response>>()
    val onPostRedirectResource: LiveData<Event<Response>> get() = postRedirectLiveData

    fun loadUrl(url: String): Boolean {
        // The redirect-URL check uses replacedUrl, which lacks the mobile query parameters, while
        // loads and screens use uri, which has them.
        val replacedUrl = url.replaceHost()
        val uri: Uri = replacedUrl.toUri().addMobileQueryParameters()
        Timber.d("Kat4XLogWeb: redirect uri $uri")
        // Any non-https scheme skips every check below and is opened on ViewScreen.
        if (uri.scheme == "https") {
            // The !! throws if an https URI has no host.
            val host = uri.host!!
            val domain = uri.host!!.toDomainName()
            if (host in appLinkHosts) {
                return false
            } else if (domain == BEELINE_KZ && !redirected) {
                // Receives the original url, not the host-replaced one, and returns false at once;
                // the request itself finishes later.
                provideAuthorization(url)
                return false
            } else {
                // Added before the redirect check, so a redirect URL also counts toward the size
                // test below.
                visitedUris.add(uri)
                // The first matching redirect URL navigates to the dashboard once and ends the
                // load, so the checks below do not run after navigating.
                for (redirectUrl in redirectUrls) {
                    if (replacedUrl.contains(redirectUrl)) {
                        router.navigateTo(DashboardScreen())
                        return true
                    }
                }
                // Example: a first short.example URL loads in the web view, but a short.example
                // URL on the second or later visit opens DeepLinkScreen with replacedUrl.
                when (visitedUris.size) {
                    1 -> {
                        if (domain in appDomains) {
                            // Only telecom.example pages get the Channel: APP header; other app
                            // domains load with no headers.
                            val headers = if (domain == BEELINE_KZ) mapOf("Channel" to "APP") else emptyMap()
                            webViewLoadUrlLiveData.postValue(Event(Link(uri.toString(), headers)))
                        } else {
                            router.replace(ViewScreen(uri))
                        }
                    }
                    else -> {
                        if (domain in appDomains) {
                            if (domain == "short.example") {
                                router.navigateTo(DeepLinkScreen(replacedUrl))
                            } else {
                                val headers = if (domain == BEELINE_KZ) mapOf("Channel" to "APP") else emptyMap()
                                webViewLoadUrlLiveData.postValue(Event(Link(uri.toString(), headers)))
                            }
                        } else {
                            router.replace(ViewScreen(uri))
                        }
                    }
                }
            }
        } else {
            // For example, http: or tel: URLs land here and the method still returns true.
            router.navigateTo(ViewScreen(uri))
        }
        return true
    }

    /**
     * Sends the stored phone number, sub-account, token and lifetime with the target url as a JSON
     * POST to authorizationUrl.
     */
    fun provideAuthorization(url: String) {
        val json = JSONObject().apply {
            put("account", preferences.phoneNumber)
            put("subAccount", preferences.subAccount)
            put("accessToken", preferences.authToken)
            put("expiresIn", preferences.accessTokenLifetime)
            put("redirectUrl", url)
        }.toString()

        val requestBody = RequestBody.create(jsonMediaType, json)
        val request = Request.Builder()
            .url(authorizationUrl)
            .post(requestBody)
            .build()
        // enqueue returns immediately and runs the callback on an OkHttp thread, so redirected is
        // written from that thread.
        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                // Only a 307 counts as success: redirected is set so later telecom.example URLs
                // load directly instead of authorizing again. Other codes are closed and
                // failures only logged, so redirected stays false and the next telecom.example
                // load posts again.
                if (response.code == 307) {
                    redirected = true
                    postRedirectLiveData.postValue(Event(response))
                } else {
                    response.close()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e, "Authorization request failed")
            }

        })
    }

    companion object {

        /**
         * Domain that triggers authorization, gets the Channel header and is one of the app
         * domains.
         */
        const val BEELINE_KZ = "telecom.example"
    }
}
