/*
 * Reads the value of the fragment's JS callback factory, casts it to ShareHandler and shares the
 * captured content together with the page's web view type.
 */
package app.web

import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebFragment
import share.ShareHandler

// Coroutine from WebFragment.onShareContent: passes the content to the share handler
internal class ShareContentSuspend(private val fragment: WebFragment, private val content: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frag = fragment
        val handler = frag.getJsCallbackFactory().value as ShareHandler
        val type: WebViewType = frag.getWebArgs().webViewType
        handler.share(content, type)
    }
}
