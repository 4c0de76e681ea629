/*
 * Shows an offer's accordion content as HTML in a WebView. The offer id and accordion type arrive
 * through the fragment arguments set by newInstance. onCreate reads them, and onCreateView asks
 * AccordeonWebViewModel for the offer's content. The observed resource either loads its text,
 * wrapped in a page that links an asset stylesheet, or passes its exception to the exception
 * handler. Link taps go through a custom WebViewClient: tel: links open the dialer, and URLs that
 * fail isBeelineKZ are routed to a DeepLinkScreen.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import my.beeline.hub.analytics.AccordeonAnalytics
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.databinding.AccordeonWebFragmentBinding
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.isBeelineKZ
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccordeonWebFragment : BaseFragment() {
    private val analytics: AccordeonAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()
    val viewModel by viewModel<AccordeonWebViewModel>()
    private lateinit var binding: AccordeonWebFragmentBinding
    private var offerId: String? = null
    private var accordeonType: AccordeonType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones newInstance writes. Missing arguments leave both fields
        // null.
        offerId = arguments?.getString("KEY_INTENT_OFFER_ID")
        accordeonType = arguments?.getSerializable("ACCORDEON_TYPE") as AccordeonType?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccordeonWebFragmentBinding.inflate(inflater, container, false)
        // With no offer id the view model is never initialised, so the WebView stays empty.
        offerId?.run { viewModel.init(this) }
        viewModel.resourceGetContentOffer.observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { data ->
                binding.webViewAccordeon.loadDataWithBaseURL(
                    null,
                    "<HEAD><LINK REL=\"STYLESHEET\" TYPE=\"text/css\" HREF=\"file:///android_asset/style.css\"></HEAD><BODY>${data.text}</BODY>",
                    "text/html",
                    "utf-8",
                    null
                )
            }
            // A failed load goes to the app's exception handler (the server's message in a dialog)
            resource?.exception?.let { exceptionHandler.handle(requireContext(), it) }
        }
        binding.webViewAccordeon.settings.javaScriptEnabled = true
        binding.webViewAccordeon.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webViewAccordeon.webViewClient = object : WebViewClient() {
            // Returning true means the app handles the URL. Returning false lets the WebView load
            // it itself, which happens only for URLs that pass isBeelineKZ.
            private fun handleUrl(url: String): Boolean {
                return if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Uri.parse treats '#' as the start of a fragment, so a code like tel:*102# is
                    // rewritten to tel:*102%23 to keep the '#' in the dialed number.
                    intent.data = Uri.parse(url.replace("#", "%23"))
                    startActivity(intent)
                    true
                } else if (!url.isBeelineKZ) {
                    // replace swaps out the current screen instead of pushing a new one on top.
                    router.replace(DeepLinkScreen(url))
                    true
                } else {
                    false
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null url becomes the string "null", which then goes through the isBeelineKZ
                // check.
                return handleUrl(url.toString())
            }

            // On API 21 and above the URL is taken from the request object; both overloads share
            // handleUrl.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return handleUrl(request?.url.toString())
            }
        }
        binding.webViewAccordeon.settings.defaultTextEncodingName = "utf-8"
        // The type may be null when the argument was absent.
        analytics.reportCurrentScreen(accordeonType)
        return binding.root
    }

    companion object {

        /**
         * Stores both values under the keys that onCreate reads back. The type is stored with
         * putSerializable.
         */
        fun newInstance(offerId: String?, accordeonType: AccordeonType): AccordeonWebFragment {
            val fragment = AccordeonWebFragment()
            val arguments = Bundle()
            arguments.putString("KEY_INTENT_OFFER_ID", offerId)
            arguments.putSerializable("ACCORDEON_TYPE", accordeonType)
            fragment.arguments = arguments
            return fragment
        }
    }

}
