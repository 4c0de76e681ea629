/*
 * Shows a help web page inside the app: the view binding is inflated in onCreateView, and
 * onViewCreated then sets up the WebView to run scripts and keep DOM and database storage before
 * loading a fixed URL that includes the current app language.
 */
package my.beeline.hub.ui.auth.forgot_password.router.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.databinding.FragmentWebBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.LocaleUtils

@StabilityInferred(parameters = 0)
class RouterConfigurationWebViewFragment : BaseFragment() {

    companion object {
        /**
         * Evaluated once, when the companion is first initialized, so a later change of
         * LocaleUtils.language does not change the URL this fragment loads.
         */
        val helpUrl = "https://operator.example/${LocaleUtils.language}/help/internet-doma?_branch_match_id=745102971454147648#mobile-collapse-5-3-4"

    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentWebBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWebBinding.inflate(inflater, container, false).also { binding = it }.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webChromeClient = object :
                WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }
            }
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
        }
        binding.webView.loadUrl(helpUrl)
    }
}
