/*
 * WebViewClient that shows the page binding's progress bar while a page loads and hides it when
 * loading finishes.
 */
package identification

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import databinding.WebPageBinding

class ProgressWebViewClient(private val binding: WebPageBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Shown again on every page start, so each navigation shows progress.
        binding.progressBar.visibility = View.VISIBLE
    }
}
