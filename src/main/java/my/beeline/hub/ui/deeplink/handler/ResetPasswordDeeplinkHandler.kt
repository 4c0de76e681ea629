/*
 * Builds a RestorePasswordScreen from the account and token query parameters, and declares
 * NON_AUTH rather than AUTH.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.RestorePasswordScreen
import my.beeline.hub.navigation.Screen

class ResetPasswordDeeplinkHandler : DeeplinkHandler("https://bee.gg/reset-password", DeeplinkAuthType.NON_AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val uri = Uri.parse(url)
        // requireNotNull throws IllegalArgumentException if either parameter is absent, so such a
        // link fails instead of opening the screen.
        return RestorePasswordScreen(
            account = requireNotNull(uri.getQueryParameter("account")),
            token = requireNotNull(uri.getQueryParameter("token")),
        )
    }
}
