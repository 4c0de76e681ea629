/*
 * Routes the sms dashboard link to the sms usage screen when the cached dashboard has an sms
 * balance category, and otherwise to the dashboard. Accounts with a blocked status also get the
 * dashboard.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.UsageScreen

class DashboardSmsDeeplinkHandler(
    private val preferences: Preferences,
    private val blockerProvider: BlockerProvider
) : DeeplinkHandler(
    url = "https://app.example/dashboard/sms",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen {
        // Checked first, so a blocked account never reaches the usage screen even when sms
        // categories exist.
        if (blockerProvider.isStatusBlocked) {
            return DashboardScreen()
        }

        // A null dashboard or category list makes the chain null, and null == true is false, so
        // the dashboard is shown. A prefix match means an id such as "sms_intl" counts.
        return if (preferences.dashboard?.balanceCategories?.any { it.id.startsWith("sms") } == true) {
            UsageScreen("sms")
        } else {
            DashboardScreen()
        }
    }
}
