package app.webview.bridge

import android.webkit.WebView
import app.callbacks.SwitchAction
import app.share.ShareHandler
import app.web.ClickActionRef
import app.web.WebActionRef
import navigation4.Router
import org.koin.core.component.KoinComponent

/**
 * Callback receiver for all bridged WebView JavaScript events.
 */
class WebBridgeHost(
    val router: Router,
    val webView: WebView,
    val onUnauthorizedError: SwitchAction,
    val authHandler: WebActionRef,
    val shareHandler: ShareHandler,
    val closeHandler: ClickActionRef,
) : KoinComponent
