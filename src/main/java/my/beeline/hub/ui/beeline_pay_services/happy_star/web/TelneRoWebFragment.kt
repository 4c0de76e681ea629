package my.beeline.hub.ui.beeline_pay_services.happy_star.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import my.beeline.hub.databinding.FragmentWebBinding
import my.beeline.hub.ui.common.base.BaseFragment

class TelneRoWebFragment : BaseFragment() {

    lateinit var binding: FragmentWebBinding

    var exitRequested: Boolean = false

    internal var url = ""

    /**
     * Returns `true` when the back press was handled by navigating back inside the web view.
     */
    fun onBackPressed(): Boolean {
        // Until the fragment is resumed the press is left to the host, which also avoids reading
        // binding before onCreateView has set it.
        if (!isResumed) return false

        return if (exitRequested)
            false
        else
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else
                false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        binding.webView.apply {
            settings.javaScriptEnabled = true

            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(web: WebView?, url: String?, favicon: Bitmap?) {
                    // The prefix match ignores case, and the load still continues through super
                    // after the exit is triggered.
                    if (url?.startsWith("dortedor://sz-out", true) == true) {
                        exitRequested = true
                        activity?.onBackPressed()
                    }
                    super.onPageStarted(web, url, favicon)
                }
            }

            loadUrl(this@TelneRoWebFragment.url)
        }
        return binding.root
    }

    fun setUrl(url: String) {
        this.url = url
    }
}
