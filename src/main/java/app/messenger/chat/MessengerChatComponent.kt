/*
 * Backs a chat screen with a ChatViewModel held by the component's instance keeper, and exposes
 * that controller's UI state and visible messages. Sending passes guards for empty text and an
 * invalid partner JID, HTML-encodes the text, then builds and sends the message through
 * ChatMessageHelper. The converted message is then fed back into the controller so it appears
 * locally.
 */
package app.messenger.chat

import android.text.TextUtils
import app.chat.ChatMessageHelper
import app.contacts2.ContactManager
import app.logging.Logger
import app.message.MessageFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import localization.Translator
import messenger.ui.chat.ChatViewModel
import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.get

class MessengerChatComponent(
    chatComponent: DefaultComponentContext,
    private val chatId: String,
    private val chatCategory: MessengerChatCategory,
    private val localizationManager: Translator
) : ComponentContext by chatComponent, KoinComponent, ChatContract {

    /**
     * getOrCreate returns the same controller on later lookups, and Koin creates it only the first
     * time.
     */
    internal val chatController: ChatViewModel = instanceKeeper.getOrCreate { get() }
    override val isAiChatBot: Boolean
        get() = chatCategory == MessengerChatCategory.AI_CHAT_BOT

    val stateFlow = chatController.uiStateFlow.asStateFlow()
    val messageStore = chatController.visibleMessages

    override fun translate(value: String): String {
        return localizationManager.translate(value)
    }

    override fun sendMessage(message: String, replyTo: String?) {
        // Only the empty string is rejected, so whitespace-only text is still sent. A null replyTo
        // becomes an empty string.
        if (message.isEmpty()) return
        val jid = chatController.partnerJid
        sendMessageAsync(jid, message, replyTo.orEmpty())
    }

    private fun sendMessageAsync(jid: String, message: String, replyTo: String) {
        if (!ContactManager.isValidJid(jid)) {
            return
        }

        try {
            ChatMessageHelper.validateRecipient(jid)
            // Escapes HTML special characters, so "a<b" becomes "a&lt;b".
            val validMessage = TextUtils.htmlEncode(message)
            val message = MessageFactory.createTextMessage(jid, validMessage, replyTo)
            ChatMessageHelper.sendMessageAsync(message)

            val chatMessage = ChatMessageHelper.convertMessage(message)

            // These steps run only if nothing above threw. Any exception is logged and dropped, so
            // the caller gets no signal that sending failed.
            chatController.resetState()
            chatController.onMessageReceived(message = chatMessage)
        } catch (e: Exception) {
            Logger.error(ChatMessageHelper.TAG, e)
        }
    }
}
