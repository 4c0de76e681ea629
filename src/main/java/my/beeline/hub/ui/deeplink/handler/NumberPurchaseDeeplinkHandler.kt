/*
 * Returns a new NumberPurchaseScreen for every number selection link, without reading the URL,
 * under the NON_AUTH auth type.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.NumberPurchaseScreen
import my.beeline.hub.navigation.Screen

class NumberPurchaseDeeplinkHandler : DeeplinkHandler("https://deeplinks.example/select-number", DeeplinkAuthType.NON_AUTH) {
    override suspend fun createScreen(url: String): Screen = NumberPurchaseScreen()
}
