/*
 * Handles the qr deep link by opening the same TransportScreen as the transport handler, and does
 * not read the link's query.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.TransportScreen

class TransportQrDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler(
    url = "https://deeplink.example/qr",
    authType = DeeplinkAuthType.AUTH,
) {

    /**
     * Uses the same four-flag check as the transfer and transport handlers, so any true flag
     * returns MainScreen.
     */
    override suspend fun createScreen(url: String): Screen? = when (blockerProvider.isStatusBlocked || blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) {
        true -> MainScreen()
        false -> TransportScreen()
    }
}
