/*
 * Exposes close, deeplink, share and unauthorized to page JavaScript, logs each call with its
 * thread name, then delegates to the matching hook method.
 */
package my.beeline.hub.ui.web.jshooks.rewards

import android.webkit.JavascriptInterface
import timber.log.Timber

internal class RewardsWebViewJavascriptInterface(
    val hook: RewardsWebViewJavascriptHook
) {

    @JavascriptInterface
    fun close() {
        // The thread name shows which thread the bridge call arrived on.
        Timber.d("close thread=${Thread.currentThread().name}")
        hook.close()
    }

    @JavascriptInterface
    fun deeplink(url: String) {
        Timber.d("deeplink = $url thread=${Thread.currentThread().name}")
        hook.deeplink(url)
    }

    @JavascriptInterface
    fun share(json: String) {
        Timber.d("share = $json thread=${Thread.currentThread().name}")
        hook.shareObj(json)
    }

    @JavascriptInterface
    fun unauthorized() {
        Timber.d("unauthorized thread=${Thread.currentThread().name}")
        hook.unauthorized()
    }
}
