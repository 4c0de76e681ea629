/*
 * Opens the credits showcase in a web view, using the web-view link that is extracted from the
 * deep link.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewCreditsScreen
import my.beeline.hub.utils.getWebViewLink

class CreditsDeeplinkHandler : DeeplinkHandler(
    url = "https://app.example/showcase/credits",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen =
        WebViewCreditsScreen(url.getWebViewLink().orEmpty(), "")
}
