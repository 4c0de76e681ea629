/*
 * Hosts a WebView login flow driven by fragment arguments: a start URL and a list of domains that
 * is stored on the view model for WebClient's redirect check. onCreateView configures the WebView,
 * installs the JavaScript bridge and the clients, and observes three view-model streams that
 * reload the page, report progress or errors, and toggle the progress bar. The first page load
 * waits until all cookies are cleared.
 */
package app.webauth

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import app.lifecycle3.ErrorReporter
import bridge.JsBridgeHost
import app.binding2.WebProgressBinding
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens3.UnblockDeviceScreen

class WebAuthFragment : Fragment() {

    lateinit var binding: WebProgressBinding
    /**
     * JsBridge and WebClient read this view model through the fragment.
     */
    internal val viewModel: AuthorizedViewModel by viewModel()
    private val preferences: Preferences by inject()
    private val authService: UnblockDeviceScreen by inject()
    internal val flowViewModel: ErrorReporter by inject()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WebProgressBinding.inflate(inflater, container)
        val viewModel = viewModel
        val url = arguments?.getString("INTENT_START_URL")
        val cookieDomains = arguments?.getStringArrayList("INTENT_REDIRECT_URL") ?: ArrayList()
        // This must be set before any page loads, because WebClient checks every navigated URL
        // against these domains.
        viewModel.items = cookieDomains
        viewModel.containsKeyword(url.orEmpty())

        with(binding.webView) {
            with(settings) {
                allowContentAccess = true
                allowFileAccess = false
                blockNetworkImage = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                domStorageEnabled = true
                databaseEnabled = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            webChromeClient = SilentWebChromeClient()
            // Page scripts reach JsBridge under the name given here.
            addJavascriptInterface(JsBridge(JsBridgeHost(this@WebAuthFragment)), "MyBeeline")
            webViewClient = WebClient(this@WebAuthFragment)
            webChromeClient = ConsoleLoggingChromeClient()
        }

        // Each event posted by WebClient carries a rewritten URL, which is loaded into the same
        // WebView.
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverWrapper<my.beeline.hub.utils.Event<String>> { binding.webView.loadUrl(it.content) })

        viewModel.mappedTextLive.observe(
            viewLifecycleOwner,
            ObserverWrapper(StateHandler(viewModel, 0, this))
        )

        viewModel.loadingLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        })

        // The start URL is loaded only from CookieCallback after the cookie store has been
        // emptied, so the login page starts without earlier cookies.
        CookieManager.getInstance().removeAllCookies(CookieCallback(this))
        authService.send()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.webView.addJavascriptInterface(JsBridge(JsBridgeHost(this)), "MyBeeline")
    }

    override fun onPause() {
        super.onPause()

        // Removing the bridge while paused keeps page scripts from calling it when the fragment is
        // not in the foreground; onResume adds it back.
        binding.webView.removeJavascriptInterface("MyBeeline")
    }
}
