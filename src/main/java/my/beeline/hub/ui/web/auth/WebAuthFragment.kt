/*
 * Shows a web page in a WebView after giving the stored auth token to that page's origin as a
 * cookie. onCreate reads the URL from the arguments set by WebAuthActivity and writes the cookie,
 * so the cookie is in place before onViewCreated loads the page. Page titles are pushed up to the
 * hosting activity's toolbar, and onBackPressed lets the activity step back through the page
 * history.
 */
package my.beeline.hub.ui.web.auth

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.analytics.WebViewAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentWebBinding
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import timber.log.Timber

class WebAuthFragment : BaseFragment() {
    private val binding by viewBinding(FragmentWebBinding::bind)
    private val analytics: WebViewAnalytics by inject()
    private val preferences: Preferences by inject()

    private var url = ""

    /**
     * Returns true when the page history took the back press, and false tells WebAuthActivity to
     * finish.
     */
    fun onBackPressed(): Boolean {
        var result = false
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            result = true
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = requireArguments().getString(WebAuthActivity.INTENT_URL) ?: ""

        val value = Uri.parse(url)

        // The auth token is handed to the page as a cookie on the target origin
        val auth =
            "Authorization=Bearer ${preferences.authToken}; path=${value.path ?: "/"}"
        val domain = "${value.scheme}://${value.host}"

        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(domain, auth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.e(url)

        with(binding) {
            with(webView) {
                settings.run {
                    // The page's scripts get JavaScript, DOM storage and the database API, and
                    // mixed content follows the WebView compatibility mode.
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    databaseEnabled = true
                    domStorageEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                    }

                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // Null titles are skipped, and the cast expects the fragment to be hosted
                        // by WebAuthActivity.
                        title?.let {
                            (activity as WebAuthActivity).setTitle(it)
                        }
                    }
                }

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }
                }
                // The name is qualified because inside with(webView) a plain url would resolve to
                // WebView.getUrl() and not to the fragment's field.
                loadUrl(this@WebAuthFragment.url)
                analytics.reportCurrentScreen()
            }
        }
    }
}
