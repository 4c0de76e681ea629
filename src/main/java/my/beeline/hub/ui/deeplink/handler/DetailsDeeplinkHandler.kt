/*
 * Maps the details deep link to the details screen. Nothing from the link itself is passed on.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DetailsScreen
import my.beeline.hub.navigation.Screen

class DetailsDeeplinkHandler : DeeplinkHandler(
    url = "https://app.example/details",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen =
        DetailsScreen()
}
