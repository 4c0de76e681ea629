/*
 * Maps the services deeplink, declared AUTH, to a new ServicesScreen; the url argument is never
 * read.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.ServicesScreen

class ServicesDeeplinkHandler : DeeplinkHandler("https://bee.gg/services", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen {
        return ServicesScreen()
    }
}
