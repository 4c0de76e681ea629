/*
 * Opens TransfersScreen from the transfers deep link, or MainScreen when BlockerProvider reports a
 * blocked status, FTTB, a sub-account or B2B.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.TransfersScreen

class TransfersDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler(
    url = "https://deeplink.example/transfers",
    authType = DeeplinkAuthType.AUTH,
) {

    /**
     * The flags are read on each call, so the result follows BlockerProvider's state at the moment
     * the link is handled.
     */
    override suspend fun createScreen(url: String): Screen? = when (blockerProvider.isStatusBlocked || blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) {
        true -> MainScreen()
        false -> TransfersScreen()
    }
}
