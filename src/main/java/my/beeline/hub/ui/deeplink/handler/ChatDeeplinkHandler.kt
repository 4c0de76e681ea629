/*
 * Opens the online chat bot screen for the chat deep link and passes along the link's optional
 * message query parameter.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.navigation.Screen

class ChatDeeplinkHandler(
    private val chatScreenProvider: OnlineChatBotScreenProvider
) : DeeplinkHandler(
    url = "https://app.example/chat",
    authType = DeeplinkAuthType.AUTH
) {

    override suspend fun createScreen(url: String): Screen? {
        // For example, "...chat?message=hi" yields "hi". A link with no message parameter gives
        // null, and the args carry that null.
        val message = Uri.parse(url).getQueryParameter("message")
        return chatScreenProvider.getScreen(OnlineChatBotScreenProvider.Args(message))
    }
}
