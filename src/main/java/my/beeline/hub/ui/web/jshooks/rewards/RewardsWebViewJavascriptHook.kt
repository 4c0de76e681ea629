/*
 * Carries out rewards page requests: closing the screen, opening a deep link, sharing, and
 * reporting lost authorization.
 */
package my.beeline.hub.ui.web.jshooks.rewards

import android.webkit.WebView
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import org.koin.core.component.KoinComponent

internal class RewardsWebViewJavascriptHook(
    private val router: Router,
    private val webView: WebView,
    private val onUnauthorizedError: () -> Unit,
    private val onShareRewards: (String) -> Unit
) : KoinComponent {

    companion object {
        const val rewardsJavascriptInterfaceName = "MyBeelineReward"
    }

    fun close() {
        // Router calls and callbacks are posted to the UI thread because bridge calls arrive on a
        // background thread.
        webView.post(router::exit)
    }

    fun deeplink(url: String) {
        webView.post { router.navigateTo(DeepLinkScreen(url)) }
    }

    fun shareObj(json: String) {
        // Unlike the other methods, this runs on the calling thread without posting.
        onShareRewards.invoke(json)
    }

    fun unauthorized() {
        webView.post(onUnauthorizedError)
    }
}
