/*
 * Opens WebViewNewsScreen with the link that getWebViewLink derives, using an empty string when
 * that gives null, and an empty second argument.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewNewsScreen
import my.beeline.hub.utils.getWebViewLink

class NewsDeeplinkHandler : DeeplinkHandler("https://deeplinks.example/showcase/news", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return WebViewNewsScreen(url.getWebViewLink().orEmpty(), "")
    }
}
