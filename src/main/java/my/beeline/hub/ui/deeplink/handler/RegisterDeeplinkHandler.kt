/*
 * Maps the register deeplink, declared AUTH, to a new RegistrationScreen and ignores every part of
 * the incoming URL.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.RegistrationScreen
import my.beeline.hub.navigation.Screen

class RegisterDeeplinkHandler : DeeplinkHandler("https://bee.gg/register", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return RegistrationScreen()
    }
}
