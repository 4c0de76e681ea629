/*
 * Opens TransportScreen from the transport deep link, and reads no query parameters.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.TransportScreen

class TransportDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler(
    url = "https://deeplink.example/transport",
    authType = DeeplinkAuthType.AUTH,
) {

    /**
     * Any one true BlockerProvider flag (status blocked, FTTB, sub-account or B2B) sends the user
     * to MainScreen instead.
     */
    override suspend fun createScreen(url: String): Screen? = when (blockerProvider.isStatusBlocked || blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) {
        true -> MainScreen()
        false -> TransportScreen()
    }
}
