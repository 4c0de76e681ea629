/*
 * Opens the dashboard for the dashboard deep link. The contents of the URL are not used.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen

class DashboardDeeplinkHandler : DeeplinkHandler(
    url = URL,
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen =
        DashboardScreen()

    companion object {
        // Public, so the same link string can be referenced outside this handler.
        const val URL = "https://app.example/dashboard"
    }
}
