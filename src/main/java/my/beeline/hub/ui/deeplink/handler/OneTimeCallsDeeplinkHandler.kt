/*
 * Opens the one-time services screen on its "calls" section for this deeplink, unless the blocker
 * reports a blocked status, in which case the main screen opens instead; the URL is not otherwise
 * read.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.OneTimeServicesScreen
import my.beeline.hub.navigation.Screen

class OneTimeCallsDeeplinkHandler(private val blockerProvider: BlockerProvider) :
    DeeplinkHandler("https://bee.gg/services/onetime/calls", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen? {
        if (blockerProvider.isStatusBlocked) return MainScreen()
        return OneTimeServicesScreen("calls")
    }
}
