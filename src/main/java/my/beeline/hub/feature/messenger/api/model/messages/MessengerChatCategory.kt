/*
 * Tells ordinary chats apart from the two kinds of bot; parcelable so it can travel in a Bundle.
 */
package my.beeline.hub.feature.messenger.api.model.messages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MessengerChatCategory: Parcelable {
    CHAT, AI_CHAT_BOT, ASSISTANT_BOT;
}
