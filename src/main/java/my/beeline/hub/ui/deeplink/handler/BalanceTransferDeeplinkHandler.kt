/*
 * Maps the data-transfer link to a screen, reading the blocked status from BlockerProvider on
 * every call, so a block set after the handler is built still applies.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BalanceTransferScreen
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen

/**
 * Opens the balance transfer form with the link's "receiver"; blocked users get the main screen.
 */
class BalanceTransferDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/data-transfer", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen =
        if (blockerProvider.isStatusBlocked) {
            MainScreen()
        } else {
            // A link without "receiver" passes null to BalanceTransferScreen.
            BalanceTransferScreen(Uri.parse(url).getQueryParameter("receiver"))
        }
}
