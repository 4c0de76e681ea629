/*
 * Returns a new FwaScreen for every URL it receives, without reading the URL, under the NON_AUTH
 * auth type.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.FwaScreen
import my.beeline.hub.navigation.Screen

class FwaDeviceLoginDeeplinkHandler: DeeplinkHandler("https://deeplinks.example/fwa-device-login", DeeplinkAuthType.NON_AUTH) {
    override suspend fun createScreen(url: String): Screen = FwaScreen()
}
