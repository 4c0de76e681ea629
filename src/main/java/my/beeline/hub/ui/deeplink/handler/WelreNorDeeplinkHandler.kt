/*
 * Picks the destination of the sim-replace deeplink from the viewType stored in Preferences.
 */
package my.beeline.hub.ui.deeplink.handler

import tariff.AccessType
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.ChangeSimAuthorized
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen

class WelreNorDeeplinkHandler(
    private val preferences: Preferences,
): DeeplinkHandler("https://bee.gg/sim-replace", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        // An AccessType.FTTB view type sends the user to DashboardScreen, and any other value
        // opens ChangeSimAuthorized.
        val isFttb = preferences.viewType == AccessType.FTTB
        return if (isFttb) { DashboardScreen() } else ChangeSimAuthorized()
    }
}
