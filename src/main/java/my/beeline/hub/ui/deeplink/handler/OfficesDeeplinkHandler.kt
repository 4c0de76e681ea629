/*
 * Maps every authenticated offices deeplink to the maps screen; the URL is ignored and no
 * preference or repository is read.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.MapsScreen
import my.beeline.hub.navigation.Screen

class OfficesDeeplinkHandler : DeeplinkHandler("https://bee.gg/offices", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen? {
        return MapsScreen()
    }
}
