/*
 * Opens every URL this handler receives, unchanged, in a BrowserScreen by parsing it into a Uri;
 * the handler uses the EXCLUDED auth type.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BrowserScreen
import my.beeline.hub.navigation.Screen

class ExcludedDeeplinkHandler : DeeplinkHandler("https://deeplinks.example/e/", DeeplinkAuthType.EXCLUDED) {

    override suspend fun createScreen(url: String): Screen {
        val uri = Uri.parse(url)
        return BrowserScreen(uri)
    }
}
