/*
 * Connects WebView callbacks to WebFragment. When a page finishes, its title goes to the activity
 * if it differs from the URL and the progress bar is hidden. Both shouldOverrideUrlLoading
 * overloads return handleUrl's decision, and true stops the WebView from loading the URL.
 */
package webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone

class WebViewClientImpl(
    private val fragment: WebFragment
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        if (view?.title != url) {
            fragment.activity?.title = view?.title
        }

        fragment.binding.progressBar.isGone = true

        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return fragment.viewModel.handleUrl(request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return fragment.viewModel.handleUrl(url)
    }
}
