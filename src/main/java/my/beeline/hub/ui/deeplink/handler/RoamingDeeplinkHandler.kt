/*
 * Maps the roaming deeplink, declared AUTH, to a new RoamingScreen without reading anything from
 * the URL.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.RoamingScreen
import my.beeline.hub.navigation.Screen

class RoamingDeeplinkHandler : DeeplinkHandler("https://bee.gg/roaming", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return RoamingScreen()
    }
}
