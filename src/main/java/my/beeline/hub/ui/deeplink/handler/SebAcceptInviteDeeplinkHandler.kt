/*
 * Forwards the whole accept-invite deeplink, unparsed, to DialogsScreen, so that screen receives
 * everything the URL carries.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Screen

/**
 * Passes the invite acceptance link on to the dialogs screen.
 */
class SebAcceptInviteDeeplinkHandler : DeeplinkHandler(URL, DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen {
        return DialogsScreen(url)
    }

    /**
     * URL is a compile-time constant, usable both in the superclass constructor call and as
     * SebAcceptInviteDeeplinkHandler.URL.
     */
    companion object {
        const val URL = "https://bee.gg/seb/acceptinvite"
    }
}
