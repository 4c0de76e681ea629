/*
 * Holds the WebView and the callbacks the JavaScript bridge needs, and runs bridge work on the UI
 * thread by posting it to the WebView's message queue.
 */
package web.bridge

import android.webkit.WebView
import app.di.BoundHeaderActionFunction
import adduser.BackClickReference
import app.di.BoundBuyNumberFunction
import navigation4.Router
import org.koin.core.component.KoinComponent

class WebBridgeHost internal constructor(
    private val router: Router,
    val webView: WebView,
    val linkResolver: BoundHeaderActionFunction,
    val onUnauthorizedError: () -> Any?,
    val dispatcher: BackClickReference,
    val navigator: BoundBuyNumberFunction,
    internal val analytics: () -> Any?,
) : KoinComponent {

    fun postToMainThread(runnable: Runnable) {
        webView.post(ChangePasswordViewModel(0, runnable))
    }

    /**
     * Resolved once, on first access, by ProviderLambda kind 0, which returns ShowcaseAnalytics
     * from Koin; SYNCHRONIZED makes concurrent first reads share one resolution.
     */
    val koinScope: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(0, this))
}
