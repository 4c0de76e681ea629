/*
 * Opens the current price plan screen for the price plan deeplink, unless the user is blocked or
 * no price plan is held in preferences.
 */
package my.beeline.hub.ui.deeplink.handler

import android.content.Intent
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.Screen

class MyPricePlanDeeplinkHandler(
    private val preferences: Preferences,
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://deeplinks.example/mypriceplan", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen = when {
        // A blocked status, a null dashboard or a null pricePlan all lead to the dashboard;
        // otherwise MyPricePlanScreen is given FLAG_ACTIVITY_SINGLE_TOP.
        blockerProvider.isStatusBlocked || preferences.dashboard?.pricePlan == null -> DashboardScreen()
        else -> MyPricePlanScreen(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
