/*
 * WebViewClient for WebAuthFragment that screens each navigation and hides the progress bar when a
 * page finishes or an HTTP error arrives.
 */
package app.webauth

import timber.log.Timber
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import my.beeline.hub.utils.Event
import app.phone.toHttpsLink

internal class WebClient(private val fragment: WebAuthFragment) : WebViewClient() {

    private fun handleUrl(url: String): Boolean {
        val viewModel = fragment.viewModel
        val updateUrl = url.toHttpsLink()

        // Returning true cancels loading of intent URLs for play.google.com; every other URL is
        // allowed through by returning false.
        if (updateUrl.startsWith("intent://play.google.com")) return true

        // When the view model flags the URL and it contains none of the stored domains, a copy
        // with isFrame=true and utm_source=app appended to its query is posted for the fragment to
        // load.
        if (viewModel.containsKeyword(updateUrl)) {
            val containsUrl = viewModel.items.any { updateUrl.contains(it) }

            if (!containsUrl) {
                val uri = Uri.parse(updateUrl).buildUpon()
                    .appendQueryParameter("isFrame", "true")
                    .appendQueryParameter("utm_source", "app")
                    .build()
                viewModel.errorLiveData.postValue(Event(uri.toString()))
            }
        }
        // The original navigation still proceeds even when a rewritten URL has been posted.
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(url)
    }

    /**
     * Both overloads route to handleUrl, so older and newer WebView versions apply the same rule.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        return handleUrl(request.url.toString())
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.viewModel.loadingLiveData.postValue(false)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.Forest.d(errorResponse.toString())
        Timber.Forest.d(errorResponse?.statusCode.toString())
        Timber.Forest.d(request?.url.toString())
        fragment.viewModel.loadingLiveData.postValue(false)
    }
}
