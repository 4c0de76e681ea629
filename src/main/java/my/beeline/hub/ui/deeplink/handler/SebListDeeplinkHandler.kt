/*
 * Sends the Seb list deeplink to SebUsersScreen or MainScreen, depending on
 * BlockerProvider.isMainSebAccount.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.SebUsersScreen

class SebListDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/seb/list", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen {
        // When isMainSebAccount is false the user gets MainScreen, not the DashboardScreen
        // fallback that the invite handler uses.
        return if (blockerProvider.isMainSebAccount) {
            SebUsersScreen()
        } else {
            MainScreen()
        }
    }
}
