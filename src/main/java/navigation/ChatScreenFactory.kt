/*
 * Contract for building a chat activity screen; by default the args carry no jid and the CHAT
 * category.
 */
package navigation

import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import my.beeline.hub.navigation.BeeActivityScreen

interface ChatScreenFactory {
    fun create(args: Args): BeeActivityScreen

    data class Args(
        val jid: String? = null,
        val category: MessengerChatCategory = MessengerChatCategory.CHAT,
    )
}
