/*
 * Routes games deeplinks: blocked users go to MainScreen, a link whose id query parameter is
 * lottery opens GameLotteryScreen, and any other link opens the gaming web view.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.GameLotteryScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewGamingScreen
import my.beeline.hub.utils.getWebViewLink

class GamesDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://deeplinks.example/games", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        if (blockerProvider.isStatusBlocked) return MainScreen()
        val uri = Uri.parse(url)
        // The match ignores case and a missing id becomes empty, so id=LOTTERY picks the lottery
        // screen while no id falls to the web view.
        return if (uri.getQueryParameter("id").orEmpty().equals("lottery", true)) {
            // The redirect parameter wins over url; with neither present the screen gets null.
            GameLotteryScreen(uri.getQueryParameter(PARAM_REDIRECT) ?: uri.getQueryParameter(PARAM_URL))
        } else {
            WebViewGamingScreen(url.getWebViewLink())
        }
    }

    private companion object {
        const val PARAM_URL = "url"
        const val PARAM_REDIRECT = "redirect"
    }
}
