/*
 * Sends the future price plan deeplink to FuturePricePlanScreen, or to the dashboard when the
 * BlockerProvider reports a blocked status.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.FuturePricePlanScreen
import my.beeline.hub.navigation.Screen

class FuturePricePlanDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://deeplinks.example/futurepriceplan", DeeplinkAuthType.AUTH) {

    /**
     * The url argument is not read; only the blocked flag, checked at call time, chooses the
     * screen.
     */
    override suspend fun createScreen(url: String): Screen =
        if (blockerProvider.isStatusBlocked) DashboardScreen()
        else FuturePricePlanScreen()
}
