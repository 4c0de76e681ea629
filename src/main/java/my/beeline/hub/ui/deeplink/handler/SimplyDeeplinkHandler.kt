/*
 * Opens the getWebViewLink result in WebViewSimplyScreen, in the same way as the rewards handler.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewSimplyScreen
import my.beeline.hub.utils.getWebViewLink

class SimplyDeeplinkHandler : DeeplinkHandler("https://bee.gg/simply", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val redirectUrl = url.getWebViewLink()
        // A null link becomes an empty string and the second argument is always empty; there is no
        // fallback screen.
        return WebViewSimplyScreen(redirectUrl.orEmpty(), "")
    }
}
