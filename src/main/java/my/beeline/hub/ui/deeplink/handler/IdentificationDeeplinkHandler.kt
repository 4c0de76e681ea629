/*
 * Returns a new IdentificationScreen for every link this handler receives, without reading the
 * URL, under the AUTH auth type.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.IdentificationScreen
import my.beeline.hub.navigation.Screen

class IdentificationDeeplinkHandler(): DeeplinkHandler("https://deeplinks.example/identify", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen = IdentificationScreen()
}
