/*
 * Exposes to page JavaScript the methods annotated with @JavascriptInterface, which script calls
 * by name on the WebView. Each method logs the calling thread's name with Timber and forwards to
 * the matching hook method, which posts the action back onto the WebView's thread.
 */
package my.beeline.hub.ui.web.jshooks.standart

import android.webkit.JavascriptInterface
import timber.log.Timber

/**
 * подключаем js-код в вебвью
 */
class StandardWebViewJavascriptInterface(val hook: StandardWebViewJavascriptHook) {

    @JavascriptInterface
    fun back() {
        Timber.d("back thread=${Thread.currentThread().name}")
        hook.back()
    }

    @JavascriptInterface
    fun close() {
        Timber.d("close thread=${Thread.currentThread().name}")
        hook.close()
    }

    @JavascriptInterface
    fun deeplink(url: String) {
        // The full url is written to the debug log here and in share.
        Timber.d("deeplink = $url thread=${Thread.currentThread().name}")
        hook.deeplink(url)
    }

    @JavascriptInterface
    fun event(eventString: String) {
        Timber.d("event thread=${Thread.currentThread().name}")
        hook.event(eventString)
    }

    @JavascriptInterface
    fun share(url: String) {
        Timber.d("share = $url thread=${Thread.currentThread().name}")
        hook.share(url)
    }

    @JavascriptInterface
    fun unauthorized() {
        Timber.d("unauthorized thread=${Thread.currentThread().name}")
        hook.unauthorized()
    }

}
