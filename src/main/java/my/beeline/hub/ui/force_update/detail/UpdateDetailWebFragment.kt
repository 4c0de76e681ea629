/*
 * Displays a web page whose URL arrives in the INTENT_URL argument set by getInstance.
 * onViewCreated reads that argument, enables JavaScript and loads the page with
 * customWebViewClient attached. That client sends every navigation through handleUrl, which uses
 * the firstLoad flag to keep the first URL inside the WebView. Later URLs for which isBeelineKZ is
 * false go to an external ACTION_VIEW activity.
 */
package my.beeline.hub.ui.force_update.detail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import my.beeline.hub.databinding.FragmentUpdateMoreDetailBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.isBeelineKZ

class UpdateDetailWebFragment : BaseFragment() {

    companion object {
        fun getInstance(url: String): UpdateDetailWebFragment {
            return UpdateDetailWebFragment().apply {
                arguments = Bundle().apply {
                    putString("INTENT_URL", url)
                }
            }
        }
    }

    /**
     * Cleared by the first handleUrl call that lets a URL load and never set back, so it holds for
     * the lifetime of this fragment instance.
     */
    private var firstLoad: Boolean = true

    private val customWebViewClient = object : WebViewClient() {
        // This is the String overload for older Android versions; both overloads delegate to
        // handleUrl, so the routing rule is the same on every API level.
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return handleUrl(url)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            return handleUrl(request?.url?.toString())
        }

        // The first page stays in the WebView; later non-Beeline links open in an external app.
        private fun handleUrl(url: String?): Boolean {
            // Example: the first URL returns false and clears firstLoad. A second URL where
            // isBeelineKZ is false starts an external viewer and returns true, which stops the
            // WebView from loading it. A later URL where isBeelineKZ is true returns false and
            // stays in the WebView.
            if (!firstLoad && !url.isBeelineKZ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            firstLoad = false
            return false
        }
    }

    private var mBinding: FragmentUpdateMoreDetailBinding by autoCleaned()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentUpdateMoreDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to an empty string rather than null.
        val url = arguments?.getString("INTENT_URL").orEmpty()

        mBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = WebChromeClient()
            webViewClient = customWebViewClient
            // The settings and both clients are assigned before loadUrl, so the first page already
            // runs with them.
            loadUrl(url)
        }
    }
}
