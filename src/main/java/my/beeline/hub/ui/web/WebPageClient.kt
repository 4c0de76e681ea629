/*
 * Drives the fragment's WebView: page finish, HTTP errors and SSL errors each end the view model's
 * loading state, and link navigation is routed by the fragment's webArgs. On pages matching the
 * checked substring, a script injected after load catches clicks on blob: links in the page and
 * its frames and passes the data, Base64-encoded, to a JavaScript interface object when the frame
 * exposes one. Navigation is handled in a fixed order: SHOP_TAB hand-off, result redirects, the
 * CREDITS rewrite, then handleUrl.
 */
package my.beeline.hub.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.AppLogger
import my.beeline.hub.data.WebViewType

class WebPageClient(
    private val fragment: WebFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val cookieManager = CookieManager.getInstance()
        val cookieStr = cookieManager.getCookie(url)
        // This is a substring test on the whole URL, so a match in the path or query also injects
        // the script; the script flags each patched window with _hasDownloadPatch, so a later page
        // finish adds no second listener.
        if (url != null && url.contains("tickets.kz")) {
            AppLogger.info("onPageFinished url=$url")
            // перехват скачивания blob-ссылок во всех фреймах страницы
            view?.evaluateJavascript(
                "(function() {\n    function patch(frameWindow) {\n        try {\n            if (frameWindow._hasDownloadPatch) return;\n            frameWindow._hasDownloadPatch = true;\n\n            frameWindow.document.addEventListener('click', function(e) {\n                const target = e.target;\n                if (target && target.tagName === 'A' && target.href.startsWith('blob:')) {\n                    console.log('[BlobHook] Intercepted click on blob link');\n                    e.preventDefault();\n\n                    fetch(target.href)\n                        .then(response => response.blob())\n                        .then(blob => {\n                            const reader = new FileReader();\n                            reader.onloadend = function () {\n                                const base64 = reader.result;\n                                if (frameWindow.MyBeelineBlob && typeof frameWindow.MyBeelineBlob.processBase64Data === 'function') {\n                                    frameWindow.MyBeelineBlob.processBase64Data(base64);\n                                } else {\n                                    console.log(\"Blob interface not found in frame\");\n                                }\n                            };\n                            reader.readAsDataURL(blob);\n                        })\n                        .catch(error => {\n                            console.error('[BlobHook] Failed to fetch blob URL', error);\n                        });\n                }\n            }, true);\n        } catch (e) {\n            console.error(\"[BlobHook] Failed to patch frame:\", e.name, e.message);\n        }\n    }\n\n    patch(window);\n    for (let i = 0; i < window.frames.length; i++) {\n        try {\n            patch(window.frames[i]);\n        } catch (e) {\n            console.error(\"\ufe0f[BlobHook] Error patching frame\", i, e);\n        }\n    }\n})();",
                null
            )
        }
        fragment.viewModel.finishLoading()
    }

    /**
     * WebView reports HTTP errors for sub-resources as well as the main page, so any failing
     * request marks the fragment ready and ends loading.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        fragment.isWebViewReady = true

        AppLogger.debug(errorResponse.toString())
        AppLogger.debug(errorResponse?.statusCode.toString())
        AppLogger.debug(request?.url.toString())
        fragment.viewModel.finishLoading()
    }

    /**
     * Only logs and ends loading; the outcome of the load is left to the default handling in
     * super.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        AppLogger.error("Unhandled ssl error =$error")
        super.onReceivedSslError(view, handler, error)
        fragment.viewModel.finishLoading()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) : Boolean {
        var url = request.url.toString()
        val paths = request.url.pathSegments
        // ссылки вкладки магазина открываются в новом WebActivity
        if(fragment.webArgs.webViewType == WebViewType.SHOP_TAB && paths.size > 4) {
            fragment.startActivity(WebActivity.IntentFactory.createIntent(fragment.requireContext(), "", url))
            return true
        }

        AppLogger.debug("webViewType: ${fragment.webArgs.webViewType}, url: $url")
        // Prefixes are checked in list order; the first one the URL starts with returns RESULT_OK
        // to the host activity, with the full URL as data, and finishes it.
        for(redirect in fragment.webArgs.resultRedirects) {
            if(url.startsWith(redirect)) {
                fragment.requireActivity().run {
                    setResult(Activity.RESULT_OK, Intent().setData(request.url))
                    finish()
                }

                return true
            }
        }

        return if (fragment.webArgs.webViewType == WebViewType.CREDITS) {
            val fileSaver = fragment.lazyFileSaver.value
            val localizationManager = fileSaver.service

            // A final-page URL ending in ?code=42 becomes the redirect address with
            // isRedirected=true&code=42 appended; errorCode is copied the same way when present.
            val finalRedirectUrlPart = localizationManager.translate("credit.conveyor.finalpage")
            val redirectUrl = localizationManager.translate("credit.conveyor.redirect")

            if (url.contains(finalRedirectUrlPart)) {
                try {
                    val originalUri = Uri.parse(url)
                    val code = originalUri.getQueryParameter("code")
                    val errorCode = originalUri.getQueryParameter("errorCode")

                    val redirectUri = Uri.parse(redirectUrl).buildUpon()
                        .appendQueryParameter("isRedirected", "true")

                    code?.let { redirectUri.appendQueryParameter("code", it) }
                    errorCode?.let { redirectUri.appendQueryParameter("errorCode", it) }

                    url = redirectUri.build().toString()
                } catch (e: Exception) {
                    // при ошибке остаётся исходный url
                }
            }

            // Both branches end in handleUrl, whose result is returned, so the view model decides
            // whether the WebView loads the URL, which may have been rewritten, itself.
            fragment.viewModel.handleUrl(url, fragment.webArgs.webViewSource)
        } else {
            fragment.viewModel.handleUrl(url, fragment.webArgs.webViewSource)
        }
    }
}
