/*
 * Hosts the WebView that shows a link. onCreateView reads the start URL and redirect list from its
 * arguments, prepares LinkHandlerViewModel and routes the start URL through it, then sets up the
 * WebView clients and observers. URLs posted by the view model are loaded with their headers, and
 * an error event finishes the activity.
 */
package webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import app.binding2.WebProgressBinding
import logging.AppLogger
import app.screens3.UnblockDeviceScreen
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebFragment : Fragment() {

    lateinit var binding: WebProgressBinding
    val viewModel by viewModel<LinkHandlerViewModel>()
    private val preferences by inject<Preferences>()
    private val analytics by inject<UnblockDeviceScreen>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebProgressBinding.inflate(inflater, container)

        AppLogger.log("Dev7LogWeb: start ${requireArguments().getString("INTENT_START_URL")}")
        AppLogger.log("Dev7LogWeb: or array ${requireArguments().getStringArrayList("INTENT_REDIRECT_URL")}")

        // redirectUrls and accountLinked must be set before handleUrl, which reads both. The start
        // URL becomes the first entry in visitedUris unless it is ignored or sent to
        // authorization.
        with(viewModel) {
            val startUrl = requireArguments().getString("INTENT_START_URL").orEmpty()
            redirectUrls =
                requireArguments().getStringArrayList("INTENT_REDIRECT_URL") ?: ArrayList()
            accountLinked = false
            startUrl.contains(hostResolver, false)
            handleUrl(startUrl)
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = WebChromeClientImpl(this@WebFragment)
            webViewClient = WebViewClientImpl(this@WebFragment)
        }

        viewModel.apply {
            // Observed after handleUrl has posted. LiveData keeps the latest value and delivers it
            // once the view lifecycle is active, so the start link is not lost.
            linkLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { link ->
                    binding.webView.loadUrl(link.url, link.headers)
                }
            }
            errorLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    requireActivity().finish()
                }
            }
        }

        // Sent each time the view is created.
        analytics.send()
        return binding.root
    }

}
