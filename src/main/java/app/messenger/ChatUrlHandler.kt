/*
 * Turns chat deeplinks under the given prefix into a navigation screen, requiring authorization.
 * The phone query parameter picks the chat category. Full accounts with the remote flag enabled
 * get a messenger chat screen from the factory. Guests, restricted accounts, sub-accounts, or a
 * disabled flag fall back to the visual state source's animation screen.
 */
package app.messenger

import android.content.Context
import android.net.Uri
import app.remoteconfig.RemoteConfigHolder
import network.AccountState
import navigation4.Screen
import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import navigation.ChatScreenFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.state.VisualStateSource

/**
 * Deeplink handler for messenger chat screen.
 * Delegates screen-specific navigation to [ChatScreenFactory].
 */
class ChatUrlHandler(
    private val accountState: AccountState,
) : DeeplinkHandler(prefix = "https://shortlink.example/chats", authType = AuthType.AUTH), KoinComponent {
    private val chatScreenFactory by inject<ChatScreenFactory>()
    private val visualStateSource: VisualStateSource by inject()
    override suspend fun handle(url: String): Screen {
        // Null when the link has no phone parameter; the category then becomes CHAT and a null jid
        // is passed on.
        val userMsisdn = Uri.parse(url).getQueryParameter("phone")
        val category = if (userMsisdn == "77770000000") {
            MessengerChatCategory.AI_CHAT_BOT
        } else {
            MessengerChatCategory.CHAT
        }

        if (!accountState.isGuest() && !accountState.isRestricted()) {
            // A missing holder, missing config or empty string all fall back to "false"; toBoolean
            // accepts only "true" ignoring case, so "TRUE" enables it and "yes" does not.
            val isAiChatBotEnabled =
                (RemoteConfigHolder.instance?.remoteConfig
                    ?.getString("android_messenger_ai_chat_bot_enabled")
                    ?.takeIf { it.isNotEmpty() } ?: "false")
                    .toBoolean()
            if (isAiChatBotEnabled && !accountState.isSubAccount()) {
                val chatScreen = chatScreenFactory.create(
                    ChatScreenFactory.Args(
                        jid = userMsisdn,
                        category = category
                    ),
                )
                // Wraps the chat screen so its activity intent is built only when navigation
                // supplies a Context.
                return object : Screen {
                    override fun createIntent(context: Context) = chatScreen.getActivityIntent(context)
                }
            }
        }
        // Reached whenever any of the checks above fails.
        return visualStateSource.animationState()
    }
}
