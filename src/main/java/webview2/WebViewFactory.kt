/*
 * Creates the WebView for AndroidView and starts its first load. Each call builds a full-size
 * WebView with JavaScript, DOM storage, zoom, geolocation and autoplay enabled, and attaches both
 * clients. It then adds theme, user agent, locale and install id to the URL's query, ahead of any
 * fragment, and loads it with the given headers.
 */
package webview2

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.compose.back.ActivityResultLauncherWrapper
import app.lambda.MiscHelpers
import java.net.URLEncoder

class WebViewFactory(
    private val cookieManager: CookieManager,
    private val userState: MutableState<WebViewUiState>,
    private val mediaPermissionLauncher: ActivityResultLauncherWrapper<Array<String>, Map<String, Boolean>>,
    private val locationPermissionLauncher: ActivityResultLauncherWrapper<String, Boolean>,
    private val url: String,
    private val theme: String,
    private val locale: String,
    private val headers: LinkedHashMap<String, String>,
    private val urlHandlers: List<WebViewNavigationHandler>,
    private val viewModel: WebViewModel,
    private val consoleErrorListener: ((String) -> Unit)?,
    private val navigationListener: ((Uri) -> Unit)?
): (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            cookieManager.acceptCookie()
            // Third-party cookies are allowed for this WebView instance.
            cookieManager.setAcceptThirdPartyCookies(this, true)
            with(settings) {
                javaScriptEnabled = true
                setSupportZoom(true)
                // Exact string match: only this URL keeps the WebView's default user agent, and
                // the same URL with a query, fragment or trailing slash gets the custom one.
                if (!this@WebViewFactory.url.equals("https://portal.example/contacts-app")) {
                    userAgentString = MiscHelpers.buildUserAgent(userState.value.versionName)
                }
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
                mediaPlaybackRequiresUserGesture = false
                setGeolocationEnabled(true)
            }

            webChromeClient = AppWebChromeClient(
                mediaPermissionLauncher,
                locationPermissionLauncher,
                this,
                consoleErrorListener
            )
            webViewClient = AppWebViewClient(navigationListener, urlHandlers, viewModel)
            // Only user_agent is URL-encoded; theme, locale and install id go into the URL as they
            // are.
            val params = arrayOf(
                Pair("theme", theme),
                Pair("user_agent", URLEncoder.encode(MiscHelpers.buildUserAgent(userState.value.versionName))),
                Pair("locale", locale),
                Pair("x_app_install_id", userState.value.appInstallId)
            )
            var urlParam = this@WebViewFactory.url
            var fragment: String? = null
            // Splits at the first '#' so the parameters land in the query, not the fragment.
            if (this@WebViewFactory.url.contains('#')) {
                val index = this@WebViewFactory.url.indexOf('#')
                val urlWithoutFragment: String
                if (index != -1) {
                    urlWithoutFragment = this@WebViewFactory.url.substring(0, index)
                    fragment = this@WebViewFactory.url.substring(index + 1)
                } else {
                    urlWithoutFragment = urlParam
                }
                urlParam = urlWithoutFragment
            }
            for (element in params) {
                if (element.second.isNotEmpty()) {
                    val separator = if (urlParam.contains("?")) "&" else "?"
                    urlParam = "$urlParam$separator${element.first}=${element.second}"
                }
            }
            fragment?.let {
                urlParam = "$urlParam#${fragment}"
            }

            Log.d("ACME_ID", urlParam)
            // The headers are sent with this initial load.
            loadUrl(urlParam, headers)
        }
    }
}
