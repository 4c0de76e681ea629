/*
 * Opens the ESP service container for the esp link. If the blocker provider reports a blocked
 * status, isFttb, isSubAccount or isB2B, it falls back to the main screen instead.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.EspServiceContainerScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen

class EspDeeplinkHandler(
    private val blockerProvider: BlockerProvider
) : DeeplinkHandler(
    url = "https://app.example/esp",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen? {
        // The branches are checked in order and the first true one wins. Both restricted branches
        // produce MainScreen, so only an account with none of these flags reaches the container.
        return when {
            blockerProvider.isStatusBlocked -> MainScreen()
            blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B -> MainScreen()
            else -> EspServiceContainerScreen()
        }
    }
}
