/*
 * Loads the chat with one jid. It resolves the partner contact from profile details, turns the
 * stored undeleted messages into UI Message models, then marks the chat read and resets the
 * interactor's chatRepository. The jid is first passed through g_2.f, and that result is used for
 * every lookup. Only Success is returned: a message that cannot be converted is dropped rather
 * than failing the load.
 */
package messenger3

import com.talvotra.api.ChatManager
import app.chat.ChatMessageHelper
import app.chat.ChatUtils
import app.chat.MessageStatus2
import app.formatting.TextFormatter
import app.module.ModuleHelper
import app.roster.MessageStore
import com.zalderio.flycommons.g_2
import com.zalderio.flycommons.models.MessageType
import logging.AppLogger
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus

class ConnectToPartnerExecution(private val useCase: ChatInteractor, private val jid: String) {

    suspend fun execute(): ChatInteractor.ExecuteResult {
        val jidWithDomain = g_2.f(jid)
        // Profile details come from ChatUtils, falling back to ModuleHelper when it returns null.
        // g_2.f is applied again to the already processed jid.
        val contact = useCase.contactResolver.resolveContact(
            senderDetails = g_2.f(jidWithDomain).let { profileJid ->
                ChatUtils.getProfileDetails(profileJid)
                    ?: ModuleHelper.getProfileDetails(profileJid)
            },
            jidWithDomain
        )

        // Messages are converted, NOTIFICATION types are removed, then each one is fetched again
        // by id through ChatMessageHelper.getChatMessage, and ids it cannot find are dropped.
        // senderName is set only for incoming messages, using the resolved contact's name. A reply
        // parent becomes a nested Message with no status mapping.
        return ChatInteractor.ExecuteResult.Success(
            contact = contact,
            messageList = (MessageStore.listUndeletedByChatUser(jidWithDomain)
                ?: emptyList()).mapNotNull {
                // A record that throws during conversion is logged and mapped to null, so
                // mapNotNull skips it and the remaining messages still load.
                try {
                    ChatMessageHelper.convertMessage(it)
                } catch (exp: Exception) {
                    AppLogger.d(
                        "Error while converting message to chat message model, ${exp.message}"
                    )
                    null
                }
            }
                .filter { it.messageType != MessageType.NOTIFICATION }
                .mapNotNull { message ->
                    ChatMessageHelper.getChatMessage(message.messageId)?.let { message ->
                        Message(
                            id = message.messageId,
                            isSentByMe = message.isMessageSentByMe,
                            text = TextFormatter.format(0, message.messageTextContent).toString(),
                            time = useCase.timeFormatter.formatTimestamp(message.messageSentTime),
                            senderName = if (message.isMessageSentByMe) null else contact?.fullName,
                            repliedMessage = message.replyParentChatMessage?.let { replyParentChatMessage ->
                                Message(
                                    id = replyParentChatMessage.messageId,
                                    isSentByMe = replyParentChatMessage.isMessageSentByMe(),
                                    text = TextFormatter.format(
                                        0,
                                        replyParentChatMessage.messageTextContent.orEmpty()
                                    ).toString(),
                                    time = useCase.timeFormatter.formatTimestamp(
                                        replyParentChatMessage.messageSentTime
                                    ),
                                    senderName = if (replyParentChatMessage.isMessageSentByMe.not())
                                        contact?.fullName else null
                                )
                            },
                            messageStatus = when (message.messageStatus) {
                                // Acknowledged maps to SENDED, Seen to RECEIVED, and Delivered and
                                // every other status to SEND.
                                MessageStatus2.Acknowledged -> MessageStatus.SENDED
                                MessageStatus2.Delivered -> MessageStatus.SEND
                                MessageStatus2.Seen -> MessageStatus.RECEIVED
                                else -> MessageStatus.SEND
                            }
                        )
                    }
                }
                .toList()
        ).also {
            // Runs after the Success is built, so the chat is marked read and chatRepository is
            // reset even when the message list is empty.
            ChatManager.markAsRead(jidWithDomain)
            useCase.chatRepository.reset()
        }
    }
}
