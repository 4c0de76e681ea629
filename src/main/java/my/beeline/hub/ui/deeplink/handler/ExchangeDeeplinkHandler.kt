/*
 * Chooses a destination for the exchange link. Accounts with a blocked status go to the main
 * screen. When the cached dashboard's brariLia is available with both internet and calls, the link
 * goes to the native BrariLiaScreen. All other cases open an authenticated web view of the
 * exchange page.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BrariLiaScreen
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewAuthScreen

class ExchangeDeeplinkHandler(
    private val preferences: Preferences,
    private val blockerProvider: BlockerProvider
) : DeeplinkHandler(
    url = "https://app.example/exchange",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen? {
        if (blockerProvider.isStatusBlocked) {
            return MainScreen()
        }

        // A missing dashboard gives null here, which makes the availability check below false.
        val brariLia = preferences.dashboard?.brariLia

        // Native exchange is offered only when both internet and calls options are present
        val availableType = if (brariLia?.available == true &&
            brariLia.internet != null && brariLia.calls != null
        ) {
            "internet"
        } else {
            null
        }

        return if (availableType != null) {
            // The link's type query parameter overrides the default. For example,
            // "...exchange?type=calls" passes "calls", and a link without it passes "internet".
            BrariLiaScreen(Uri.parse(url).getQueryParameter("type") ?: availableType)
        } else {
            // Used when brariLia is unavailable or lacks either option. The title comes from the
            // exchange string resource.
            WebViewAuthScreen("https://app.example/e/exchange", titleRes = R.string.exchange)
        }
    }
}
