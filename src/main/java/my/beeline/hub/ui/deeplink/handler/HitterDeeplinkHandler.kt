/*
 * Opens HitterScreen with the id query parameter of the incoming link, or with null when the link
 * has no id.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.HitterScreen
import my.beeline.hub.navigation.Screen

class HitterDeeplinkHandler : DeeplinkHandler(URL, DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return HitterScreen(Uri.parse(url).getQueryParameter("id"))
    }

    companion object {
        /**
         * Public constant, passed to the base constructor as this handler's link.
         */
        const val URL = "https://bee.gg/showcase/hitter"
    }
}
