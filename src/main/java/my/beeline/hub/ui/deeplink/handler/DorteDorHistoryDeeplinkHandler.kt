/*
 * Turns the payment history link into a screen, checking the user's restrictions in
 * BlockerProvider on each call.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history.PaymentHistoryScreen

/**
 * Opens the payment history; blocked, FTTB, sub-account and B2B users get the main screen.
 */
class DorteDorHistoryDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/pay/history", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen = when {
        // The blocked status is checked first; both restriction branches lead to the same main
        // screen.
        blockerProvider.isStatusBlocked -> MainScreen()
        // Any one of the three account kinds is enough to withhold the history.
        blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B -> MainScreen()
        else -> PaymentHistoryScreen()
    }
}
