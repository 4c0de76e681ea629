/*
 * Opens the link returned by getWebViewLink in a WebViewScreen for this AUTH deeplink.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewScreen
import my.beeline.hub.utils.getWebViewLink

class RedirectDeeplinkHandler : DeeplinkHandler("https://bee.gg/redirect", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val redirectUrl = url.getWebViewLink()
        // When getWebViewLink yields null, the handler opens DashboardScreen instead of a web
        // view.
        return redirectUrl?.let(::WebViewScreen) ?: DashboardScreen()
    }
}
