/*
 * Supplies the messenger feature's online chat bot screen, passing the caller's message into
 * OnlineChatBotScreen.
 */
package my.beeline.hub.menu.chat.di

import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotScreen
import my.beeline.hub.navigation.Screen

class DefaultOnlineChatBotScreenProvider : OnlineChatBotScreenProvider {

    override fun getScreen(args: OnlineChatBotScreenProvider.Args) : Screen =
        OnlineChatBotScreen(args.message)
}
