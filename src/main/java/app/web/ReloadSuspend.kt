/*
 * Marks the fragment as needing an auth refresh, sets the close listener on the host when it is a
 * WebActivity, and passes the start URL to downloadFile; REFRESH_REQUIRED then reloads the web
 * view, and every other state runs AUTH_SCRIPT in it.
 */
package app.web

import android.net.Uri
import listener.ClickAction
import my.beeline.hub.ui.web.WebActivity
import my.beeline.hub.ui.web.WebFragment

// Handles one auth state: reloads the page or evaluates the auth script
internal class ReloadSuspend(private val fragment: WebFragment) : suspend (AuthState) -> Unit {
    override suspend fun invoke(state: AuthState) {
        fragment.needsAuthRefresh = true
        val activity = fragment.getActivity() as? my.beeline.hub.ui.web.WebActivity
        if (activity != null) {
            val listener = ClickAction(2, fragment)
            activity.setCloseButtonClickListener(listener)
        }
        fragment.downloadFile(android.net.Uri.parse(fragment.getWebArgs().url))
        when (state) {
            AuthState.REFRESH_REQUIRED -> fragment.getBinding().webView.reload()
            else -> {
                fragment.getBinding().webView.evaluateJavascript(WebFragment.AUTH_SCRIPT, JsResultCallback())
            }
        }
    }
}
