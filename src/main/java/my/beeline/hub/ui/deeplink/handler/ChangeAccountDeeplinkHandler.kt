/*
 * Maps the change-account deep link to a screen: accounts that the blocker provider marks as B2B
 * go to the main screen, and all others go to the account switcher.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.ChangeAccountScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen

class ChangeAccountDeeplinkHandler(
    private val blockerProvider: BlockerProvider
) : DeeplinkHandler(
    url = "https://app.example/changeaccount",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen? {
        // The url argument is not read, so only the account type decides the result.
        return if (blockerProvider.isB2B) {
            MainScreen()
        } else {
            ChangeAccountScreen()
        }
    }
}
