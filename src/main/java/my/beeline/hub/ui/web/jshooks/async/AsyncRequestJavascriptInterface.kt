/*
 * Receives request calls from page JavaScript and hands them unchanged to the hook, while
 * createScript builds the resolve or reject callback string.
 */
package my.beeline.hub.ui.web.jshooks.async

import android.webkit.JavascriptInterface

class AsyncRequestJavascriptInterface(
    private val hook: AsyncRequestJavascriptHook
) {

    companion object {
        const val JAVASCRIPT_INTERFACE_NAME = "AsyncRequest"
        const val RESOLVE = "window.MyBeelineAPI.onResolve"
        const val REJECT = "window.MyBeelineAPI.onReject"
        /**
         * The payload is inserted verbatim, so createScript(RESOLVE, 7, json) yields
         * window.MyBeelineAPI.onResolve(7, json) and payload must be valid JavaScript.
         */
        fun createScript(method: String, requestId: Int, payload: String): String {
            return "$method($requestId, $payload)"
        }
    }

    @JavascriptInterface
    fun request(action: String, params: String) {
        hook.request(action, params)
    }

    interface AsyncRequestJavascriptHook {
        fun request(action: String, params: String)
    }
}
