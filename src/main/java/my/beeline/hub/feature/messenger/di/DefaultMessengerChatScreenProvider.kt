/*
 * Supplies the screen for a single messenger chat: given the provider's arguments, it builds the
 * messenger's chat activity screen for their jid.
 */
package my.beeline.hub.feature.messenger.di

import my.beeline.hub.feature.messenger.api.MessengerChatScreenProvider
import my.beeline.hub.feature.messenger.navigation.MessengerScreens
import my.beeline.hub.navigation.BeeActivityScreen

class DefaultMessengerChatScreenProvider : MessengerChatScreenProvider {
    override fun getScreen(args: MessengerChatScreenProvider.Args): BeeActivityScreen {
        return MessengerScreens.messengerChatScreen(args.jid)
    }
}
