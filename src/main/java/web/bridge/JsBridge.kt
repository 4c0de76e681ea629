/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. Each call logs its name
 * and the calling thread. Every method except share then wraps its work in a Runnable and hands it
 * to WebBridgeHost.postToMainThread, because JavaScript interface calls arrive on a background
 * thread rather than the UI thread. share instead calls host.navigator directly on the calling
 * thread.
 */
package web.bridge

import android.webkit.JavascriptInterface
import actions.HostRunnable
import logging.AppLogger
import dispatch.ActionRunnable
import app.dispatch2.ViewRunnable
import helpers.HelperService

class JsBridge(private val host: WebBridgeHost) {

    @JavascriptInterface
    fun back() {
        AppLogger.debug("back thread=" + Thread.currentThread().name)
        host.postToMainThread(ViewRunnable(4, host))
    }

    @JavascriptInterface
    fun share(url: String) {
        AppLogger.debug("share = $url thread=" + Thread.currentThread().name)
        host.navigator.invoke(url)
    }

    @JavascriptInterface
    fun authRequired() {
        AppLogger.debug("authRequired thread=" + Thread.currentThread().name)
        host.postToMainThread(HostRunnable(5, host))
    }

    @JavascriptInterface
    fun unauthorized() {
        AppLogger.debug("unauthorized thread=" + Thread.currentThread().name)
        host.postToMainThread(HelperService(1, host))
    }

    @JavascriptInterface
    fun close() {
        AppLogger.debug("close thread=" + Thread.currentThread().name)
        host.postToMainThread(ActionRunnable(2, host))
    }

    @JavascriptInterface
    fun deeplink(url: String) {
        AppLogger.debug("deeplink = $url thread=" + Thread.currentThread().name)
        host.postToMainThread(B2BRoamingDetailsComponent(host, 0, url))
    }

    @JavascriptInterface
    fun event(eventString: String) {
        AppLogger.debug("event thread=" + Thread.currentThread().name)
        // WebTask kind 0 later reports eventString as an analytics event with an empty parameter
        // map, through the host's lazily resolved ShowcaseAnalytics.
        host.postToMainThread(WebTask(host, 0, eventString))
    }
}
