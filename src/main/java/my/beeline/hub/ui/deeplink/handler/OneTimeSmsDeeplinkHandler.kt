/*
 * Opens the one-time services screen on its "sms" section for this deeplink, unless the blocker
 * reports a blocked status, which opens the main screen instead; the URL is not otherwise read.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.OneTimeServicesScreen
import my.beeline.hub.navigation.Screen

class OneTimeSmsDeeplinkHandler(private val blockerProvider: BlockerProvider) :
    DeeplinkHandler("https://bee.gg/services/onetime/sms", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen? {
        if (blockerProvider.isStatusBlocked) return MainScreen()
        return OneTimeServicesScreen("sms")
    }
}
