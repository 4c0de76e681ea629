package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.B2BNotificationScreen
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen

/**
 * Opens the notification page named by the link's "notificationId"; without it, the dashboard.
 */
class B2bNotificationDeeplinkHandler : DeeplinkHandler("https://bee.gg/postpaid/notification", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen =
        Uri.parse(url).getQueryParameter("notificationId")?.let(::B2BNotificationScreen) ?: DashboardScreen()
}
