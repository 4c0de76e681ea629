/*
 * Opens the ESP service container for every authenticated deeplink on this route; the URL is not
 * read and no blocker check is made.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.EspServiceContainerScreen
import my.beeline.hub.navigation.Screen

class PayEspDeeplinkHandler : DeeplinkHandler("https://bee.gg/payesp", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen? {
        return EspServiceContainerScreen()
    }
}
