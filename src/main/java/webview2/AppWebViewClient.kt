/*
 * Sends WebView navigation to handleUri and mirrors page loading into the view model's UI state.
 * Main-frame requests seen in shouldInterceptRequest are posted to the view's thread for handleUri
 * without holding up the load. shouldOverrideUrlLoading returns handleUri's result directly, and
 * both paths replace a missing navigationListener with a no-op lambda. onPageStarted and
 * onPageFinished toggle isLoading, and received errors are logged before default handling.
 */
package webview2

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.flow.update

class AppWebViewClient(
    private val navigationListener: ((Uri) -> Unit)?,
    private val urlHandlers: List<WebViewNavigationHandler>,
    private val viewModel: WebViewModel
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // This callback runs off the UI thread, so the work is posted to the view. Subresource
        // requests are ignored here.
        if (request.isForMainFrame) {
            view?.post { handleUri(request.url, navigationListener ?: {}, urlHandlers) }
        }
        // Returning null lets the WebView fetch the resource itself.
        return null
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ) = handleUri(request?.url, navigationListener ?: {}, urlHandlers)

    override fun onPageFinished(view: WebView?, url: String?) {
        // The cast expects the state to hold a WebViewUiState; any other value throws
        // ClassCastException inside update.
        viewModel.mutableUiState.update { (it as WebViewUiState).copy(isLoading = false) }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        viewModel.mutableUiState.update { (it as WebViewUiState).copy(isLoading = true) }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Log.d("ACME_ID", "web error " + error);
        when {
            error?.errorCode == ERROR_UNKNOWN && error.description == "net::ERR_BLOCKED_BY_CSP" -> {

            }

            error?.errorCode == ERROR_UNKNOWN && error.description == "net::ERR_BLOCKED_BY_ORB" -> {}
            error?.errorCode == ERROR_CONNECT && error.description == "net::ERR_CONNECTION_RESET" -> {}
            error?.errorCode == ERROR_TIMEOUT && error.description == "net::ERR_TIMED_OUT" -> {}
            error?.errorCode == ERROR_CONNECT && error.description == "net::ERR_CONNECTION_REFUSED" -> {}
            error?.errorCode == ERROR_HOST_LOOKUP && error.description == "net::ERR_NAME_NOT_RESOLVED" -> {}
        }
        super.onReceivedError(view, request, error)
    }
}
