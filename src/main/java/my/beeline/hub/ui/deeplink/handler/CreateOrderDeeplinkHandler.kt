/*
 * Turns the local create-order link into a dialogs screen and hands it the full link unchanged.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Screen

class CreateOrderDeeplinkHandler : DeeplinkHandler(
    url = URL,
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen =
        DialogsScreen(url)

    companion object {
        // Public, so the same link string can be referenced outside this handler.
        const val URL = "https://app.example/local/createOrder"
    }
}
