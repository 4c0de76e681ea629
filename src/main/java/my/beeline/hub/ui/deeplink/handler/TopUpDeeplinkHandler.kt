/*
 * Builds a TopUpScreen from the amount and account query parameters of a top-up deep link.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.TopUpScreen

class TopUpDeeplinkHandler : DeeplinkHandler(
    url = URL,
    authType = DeeplinkAuthType.AUTH,
) {

    override suspend fun createScreen(url: String): Screen? {
        val uri = Uri.parse(url)
        // A missing or non-integer amount, such as "abc" or "10.5", becomes 0, while an absent
        // account stays null.
        val amount = uri.getQueryParameter("amount")?.toIntOrNull() ?: 0
        val account = uri.getQueryParameter("account")

        return TopUpScreen(amount, account)
    }

    companion object {
        const val URL = "https://deeplink.example/topup"
    }
}
