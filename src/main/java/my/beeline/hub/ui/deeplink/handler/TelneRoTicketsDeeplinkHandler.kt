/*
 * Returns a new TelneRoTicketsScreen for every link this handler receives, without reading the
 * URL, under the AUTH auth type.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.TelneRoTicketsScreen
import my.beeline.hub.navigation.Screen

class TelneRoTicketsDeeplinkHandler : DeeplinkHandler("https://deeplinks.example/sattyzhuldyz", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return TelneRoTicketsScreen()
    }
}
