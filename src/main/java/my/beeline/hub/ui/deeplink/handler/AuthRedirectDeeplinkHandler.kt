package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewAuthScreen
import my.beeline.hub.utils.getWebViewLink

/**
 * Opens the page of the link's "url" parameter, or the link itself when it has none, in the
 * authenticated web screen.
 */
class AuthRedirectDeeplinkHandler : DeeplinkHandler("https://bee.gg/authredirect", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen = WebViewAuthScreen(url.getWebViewLink() ?: url)
}
