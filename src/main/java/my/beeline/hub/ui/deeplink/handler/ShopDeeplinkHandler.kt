/*
 * Opens the getWebViewLink result in WebViewShopScreen and marks the navigation source as
 * NavigationSource.OTHER.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.data.NavigationSource
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewShopScreen
import my.beeline.hub.utils.getWebViewLink

class ShopDeeplinkHandler : DeeplinkHandler("https://bee.gg/showcase/shop", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val redirectUrl = url.getWebViewLink()
        // A null link is passed on as an empty string with no dashboard fallback, and the second
        // argument is always empty.
        return WebViewShopScreen(redirectUrl.orEmpty(), "", NavigationSource.OTHER)
    }
}
