/*
 * Turns a stories deep link into a StoryScreen, passing the category query parameter through and
 * choosing the constructor by whether offerId is present.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.StoryScreen

class StoriesDeeplinkHandler : DeeplinkHandler(
    url = "https://deeplink.example/stories",
    authType = DeeplinkAuthType.AUTH,
) {

    override suspend fun createScreen(url: String): Screen? {
        val category = Uri.parse(url).getQueryParameter("category")
        val offerId = Uri.parse(url).getQueryParameter("offerId")


        // For example, ?category=news gives StoryScreen("news"), and the category may itself be
        // null.
        return if (offerId != null) {
            StoryScreen(category, offerId)
        } else {
            StoryScreen(category)
        }
    }
}
