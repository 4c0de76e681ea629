/*
 * Maps a transfer deep link to a TransferScreen prefilled from its query, unless the
 * BlockerProvider flags rule that out.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri

import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.TransferScreen

class TransferDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler(
    url = "https://deeplink.example/transfer",
    authType = DeeplinkAuthType.AUTH,
) {

    /**
     * If any of the four blocker flags is true, the query is ignored and MainScreen is returned
     * instead.
     */
    override suspend fun createScreen(url: String): Screen? = when (blockerProvider.isStatusBlocked || blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) {
        true -> MainScreen()
        false -> {
            val uri = Uri.parse(url)

            val amount = uri.getQueryParameter("amount")
            val recipient = uri.getQueryParameter("recipient")

            // Each field is set only when its parameter is present, so amount "150.5" becomes
            // 150.5, while "abc" sets null.
            val paymentRepeatModel = PaymentRepeatModel().apply {
                amount?.let { this.amount = it.toDoubleOrNull() }
                recipient?.let { recepient = it }
            }

            TransferScreen(paymentRepeatModel)
        }
    }
}
