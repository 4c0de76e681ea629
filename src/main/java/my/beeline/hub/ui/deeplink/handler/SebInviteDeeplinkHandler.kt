/*
 * Chooses between SebAddUserScreen and DashboardScreen using BlockerProvider state and the
 * dashboard cached in Preferences.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.SebAddUserScreen

class SebInviteDeeplinkHandler(
    private val preferences: Preferences,
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/seb/invite", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen {
        // The limit check runs first, so when isSebNumberAccountReached is true the dashboard
        // opens even for a group owner.
        return if (blockerProvider.isSebNumberAccountReached) {
            DashboardScreen()
        } else if (preferences.dashboard?.pricePlanShareDetails?.memberType == "group_owner") {
            SebAddUserScreen()
        } else {
            DashboardScreen()
        }
    }
}
