/*
 * Opens WebViewGamingScreen with the link that getWebViewLink derives from the URL, falling back
 * to the default gaming screen from Screens when that derivation gives null.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewGamingScreen
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.utils.getWebViewLink

class GamingDeeplinkHandler : DeeplinkHandler("https://deeplinks.example/gaming", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return url.getWebViewLink()?.let(::WebViewGamingScreen) ?: Screens.webViewGaming()
    }
}
