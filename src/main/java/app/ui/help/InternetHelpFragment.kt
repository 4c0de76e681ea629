/*
 * Shows an operator help page in a WebView, choosing the page's language from the device locale.
 * The binding is created in onCreateView and used in onViewCreated, which configures the WebView
 * before loading the page.
 */
package app.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding2.WebProgressBinding
import java.util.Locale

class InternetHelpFragment : Fragment() {

    private lateinit var binding: WebProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebProgressBinding.inflate(inflater, container)
        return binding.root
    }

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
            webChromeClient = EmptyWebChromeClient()
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
        }

        binding.webView.loadUrl(helpUrl)
    }

    private companion object {
        /**
         * Evaluated once, when the companion is first initialised, so a later locale change does
         * not alter the URL; kk and en get their own pages, and every other language falls back to
         * the ru page.
         */
        val helpUrl = when (Locale.getDefault().language) {
            "kk" -> "https://operator.example/kk/help/internet-doma?_branch_match_id=745102971454147648#mobile-collapse-5-3-4"
            "en" -> "https://operator.example/en/help/internet-doma?_branch_match_id=745102971454147648#mobile-collapse-5-3-4"
            else -> "https://operator.example/ru/help/internet-doma?_branch_match_id=745102971454147648#mobile-collapse-5-3-4"
        }
    }
}
