/*
 * Exposes methods that page JavaScript can call on a WebBridgeHost. Each logs the calling thread,
 * and every method except share posts its work to the WebView's UI thread wrapped in TaskRunnable
 * type 0, which simply runs the inner runnable.
 */
package app.webview.bridge

import android.webkit.JavascriptInterface
import delegates.JustNowDelegate
import helpers.HelperService
import logging.AppLogger

@Suppress("unused")
class WebJsBridge(val host: WebBridgeHost) {

    @JavascriptInterface
    fun close() {
        AppLogger.log("close thread=${Thread.currentThread().name}")
        host.webView.post(TaskRunnable(0, DelayedRunnable(0, host)))
    }

    @JavascriptInterface
    fun share(json: String) {
        AppLogger.log("share = $json thread=${Thread.currentThread().name}")
        // The handler runs directly on the JavaScript bridge thread instead of being posted.
        host.shareHandler.invoke(json)
    }

    @JavascriptInterface
    fun unauthorized() {
        AppLogger.log("unauthorized thread=${Thread.currentThread().name}")
        host.webView.post(TaskRunnable(0, HelperService(1, host)))
    }

    @JavascriptInterface
    fun authRequired() {
        AppLogger.log("authRequired thread=${Thread.currentThread().name}")
        host.webView.post(TaskRunnable(0, MultiTaskRunnable(0, host)))
    }

    @JavascriptInterface
    fun deeplink(url: String) {
        AppLogger.log("deeplink = $url thread=${Thread.currentThread().name}")
        host.webView.post(TaskRunnable(0, JustNowDelegate(host, 1, url)))
    }
}
