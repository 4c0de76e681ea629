/*
 * Maps the start deeplink to a new LaunchScreen, passing NON_AUTH to the base class rather than
 * AUTH.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.feature.root.LaunchScreen
import my.beeline.hub.navigation.Screen

class StartDeeplinkHandler : DeeplinkHandler("https://bee.gg/start", DeeplinkAuthType.NON_AUTH) {
    override suspend fun createScreen(url: String): Screen {
        return LaunchScreen()
    }
}
