/*
 * Contract for building the chat-bot screen; the nested launcher calls it with default Args, where
 * message is null.
 */
package navigation

import chat.messages.OnlineChatBotScreen
import navigation4.Screen

interface MessageScreenFactory {
    fun create(args: Args): OnlineChatBotScreen

    data class Args(val message: String? = null)

    object MessageScreenLauncher {

        fun create(factory: MessageScreenFactory): Screen {
            return factory.create(Args())
        }
    }
}
