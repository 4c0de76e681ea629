/*
 * Opens the link from getWebViewLink in WebViewRewardsScreen.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewRewardsScreen
import my.beeline.hub.utils.getWebViewLink

class RewardsDeeplinkHandler : DeeplinkHandler("https://bee.gg/showcase/reward", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val redirectUrl = url.getWebViewLink()
        // There is no fallback screen here: a null link is passed on as an empty string, and the
        // second argument is always empty.
        return WebViewRewardsScreen(redirectUrl.orEmpty(), "")
    }
}
