package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewBriretecScreen
import my.beeline.hub.utils.getWebViewLink

/**
 * Opens the link's "url" parameter in the BrireTec web screen; without it, the dashboard.
 */
class BrireTecWebViewDeeplinkHandler : DeeplinkHandler("https://bee.gg/briretec/webview", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen =
        url.getWebViewLink()?.let { WebViewBriretecScreen(it) } ?: DashboardScreen()
}
