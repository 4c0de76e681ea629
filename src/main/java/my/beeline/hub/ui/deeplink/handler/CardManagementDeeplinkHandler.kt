/*
 * Maps the card management link, for authorised users, to the card management screen.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.CardManagementScreen
import my.beeline.hub.navigation.Screen

class CardManagementDeeplinkHandler : DeeplinkHandler("https://bee.gg/cardmanagement", DeeplinkAuthType.AUTH) {

    /**
     * The link's query is not read; each call builds a new screen.
     */
    override suspend fun createScreen(url: String): Screen = CardManagementScreen()
}
