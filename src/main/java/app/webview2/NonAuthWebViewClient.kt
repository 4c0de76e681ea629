/*
 * Web view client for WebNonAuthFragment. It sets the fragment's httpError flag on HTTP errors and
 * clears it on every navigation. It lets the fragment's view model decide each navigation.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class NonAuthWebViewClient(val fragment: WebNonAuthFragment) : WebViewClient() {

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        fragment.httpError = true
    }

    /**
     * Returns what handleUrl returns, so true stops the web view from loading the URL itself. The
     * request overload below does the same with the request's URL string.
     */
    override fun shouldOverrideUrlLoading(view: WebView, uri: String): Boolean {
        fragment.httpError = false
        return fragment.viewModel.handleUrl(uri)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url.toString()
        fragment.httpError = false
        return fragment.viewModel.handleUrl(uri)
    }
}
