/*
 * Maps the showcase deeplink, declared AUTH, to a new ShowcaseScreen and ignores the incoming URL.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.ShowcaseScreen

class ShowcaseDeeplinkHandler : DeeplinkHandler("https://bee.gg/showcase", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen = ShowcaseScreen()
}
