package webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible

class WebChromeClientImpl(
    private val fragment: WebFragment
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The bar is shown on every progress update, including 100, and is hidden only in
        // onPageFinished.
        fragment.binding.progressBar.isVisible = true
    }
}
