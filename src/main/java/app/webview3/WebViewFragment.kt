/*
 * Shows offer content in a WebView with JavaScript enabled. It passes the offer id from the
 * fragment arguments to OfferViewModel and the accordeon type to OfferHelper. onCreate reads the
 * arguments, and onCreateView relies on those fields. Taps on tel: links open the dialer. Links
 * outside the carrier host go through RootRouter as deep links. Only carrier-host links load
 * inside the WebView. Both shouldOverrideUrlLoading overloads run the same checks, one taking a
 * URL string and the other a WebResourceRequest.
 */
package app.webview3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding2.LinearWebBinding
import my.beeline.hub.R
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation.RootRouter
import offers.OfferHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics3.AnalyticsTracker

class WebViewFragment : Fragment() {
    private val helper: OfferHelper by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val offerViewModel: OfferViewModel by viewModel()
    private val actionHandler: RootRouter by inject()
    internal lateinit var binding: LinearWebBinding
    private var offerId: String? = null
    private var accordeonType: AccordeonType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments or keys are missing, both fields stay null, and the later setOfferId
        // and accordeon calls are skipped.
        offerId = arguments?.getString("KEY_INTENT_OFFER_ID")
        // as? gives null instead of throwing when the stored value is not an AccordeonType.
        accordeonType = arguments?.getSerializable("ACCORDEON_TYPE") as? AccordeonType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(
            R.layout.common_web_layout,
            container,
            false
        )
        // binding is lateinit, so it must not be read before this assignment runs.
        binding = LinearWebBinding.bind(rootView)
        offerId?.let { offerViewModel.setOfferId(it) }
        // The observer is tied to the view lifecycle, so it detaches when the view is destroyed.
        offerViewModel.statusData.observe(viewLifecycleOwner, Observer {
        })
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null url becomes the text "null", which fails both prefix checks and is routed
                // as a deep link.
                val modifiedUrl = url.toString()
                if (modifiedUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data =
                        Uri.parse(modifiedUrl.replace("#", "%23"))
                    startActivity(intent)
                    return true
                }
                // Both prefix checks ignore case. Any other URL, including other schemes, leaves
                // the WebView, and returning true stops the WebView from loading it.
                if (!modifiedUrl.startsWith("https://carrier.example/", true) && !modifiedUrl.startsWith("http://carrier.example/", true)) {
                    actionHandler.navigate(RootDeeplinkScreen(modifiedUrl, null))
                    return true
                }
                // Returning false lets the WebView load carrier-host pages itself.
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request also produces "null" here and is treated like any non-carrier
                // URL.
                val modifiedUrl = request?.url.toString()
                if (modifiedUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data =
                        Uri.parse(modifiedUrl.replace("#", "%23"))
                    startActivity(intent)
                    return true
                }
                if (!modifiedUrl.startsWith("https://carrier.example/", true) && !modifiedUrl.startsWith("http://carrier.example/", true)) {
                    actionHandler.navigate(RootDeeplinkScreen(modifiedUrl, null))
                    return true
                }
                return false
            }
        }
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        // Runs after the WebView is configured, and only when an accordeon type was passed in.
        accordeonType?.let { helper.manageWebViewAccordeon(it) }
        return binding.root
    }
}
