/*
 * Opens the dashboard for the superpowers link. Its boolean argument is true only when the tariff
 * additional free content holder currently holds data.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder

class DashboardSuperpowersBottomSheetDeeplinkHandler(
    private val additionalFreeContentHolder: TariffAdditionalFreeContentHolder
) : DeeplinkHandler(
    url = "https://app.example/dashboard/superpowers",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen =
        DashboardScreen(additionalFreeContentHolder.data != null)
}
