package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BonusScreen
import my.beeline.hub.navigation.Screen

/**
 * Shows the bonus result from the link's "status", "title" and "body"; a bare link shows a
 * success with empty texts.
 */
class BonusDeeplinkHandler : DeeplinkHandler("https://bee.gg/bonus", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val uri = Uri.parse(url)
        return BonusScreen(
            status = uri.getQueryParameter("status") ?: "success",
            title = uri.getQueryParameter("title").orEmpty(),
            subtitle = uri.getQueryParameter("body").orEmpty(),
        )
    }
}
