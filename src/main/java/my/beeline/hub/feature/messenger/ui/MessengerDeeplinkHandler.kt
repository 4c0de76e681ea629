/*
 * Turns deeplinks under the chats URL, which require authentication, into a chat screen by passing
 * the phone query parameter to an injected screen provider.
 */
package my.beeline.hub.feature.messenger.ui

import android.net.Uri
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.feature.messenger.api.MessengerChatScreenProvider
import my.beeline.hub.navigation.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class MessengerDeeplinkHandler : DeeplinkHandler("https://app.example/chats", authType = DeeplinkAuthType.AUTH), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens inside createScreen.
     */
    private val chatScreenProvider by inject<MessengerChatScreenProvider>()

    override suspend fun createScreen(url: String): Screen? {
        val uri = Uri.parse(url)
        // Uri.getQueryParameter gives null when phone is absent, and that null is passed on to
        // Args. For a URL ending in ?phone=123, the Args carry "123".
        return chatScreenProvider.getScreen(MessengerChatScreenProvider.Args(uri.getQueryParameter("phone")))
    }
}
