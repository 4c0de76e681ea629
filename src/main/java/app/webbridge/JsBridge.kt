package app.webbridge

import android.webkit.JavascriptInterface

/**
 * Веб-мост для взаимодействия JavaScript и Kotlin/Android.
 * Позволяет веб-странице вызывать нативные методы приложения.
 */
class JsBridge(
    private val listener: Callback
) {
    /**
     * Only methods marked this way can be called from page JavaScript.
     */
    @JavascriptInterface
    fun request(action: String, params: String) {
        // Every call is passed straight on; this class does not check the action or params.
        listener.onRequest(action, params)
    }

    interface Callback {
        fun onRequest(action: String, params: String)
    }
}
