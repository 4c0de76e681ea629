/*
 * Maps the settings deeplink, declared AUTH, to a new SettingsScreen; the url argument is never
 * read.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.SettingsScreen

class SettingsDeeplinkHandler : DeeplinkHandler("https://bee.gg/settings", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return SettingsScreen()
    }
}
