package webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible

class WebChromeClientImpl(
    private val fragment: WebFragment
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The bar is shown while progress is below 100 and hidden at 100; onPageFinished
        // also hides it.
        fragment.binding.progressBar.isVisible = newProgress < 100
    }
}
