/*
 * Drives one chat screen with a single partner. setupPartner clears the messages, stores the
 * partner id and loads the history through the connect use case. It then starts a repeating
 * last-seen poll and a listener for chat events. Messages are held twice, in the snapshot list
 * given to the UI and in the mutable list inside the state, and every add or replace is applied to
 * both. Outgoing text goes to FlyMessenger, and a successful send hands the message to the
 * receiver. Incoming or status-changed messages reach the screen through showMessage.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.models.MessageType
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyMessenger
import com.talvotra.api.SendMessageListener
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.models.ChatMessage
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.ChatUtils
import my.beeline.hub.feature.messenger.api.MessengerUnreadService
import my.beeline.hub.feature.messenger.data.ChatEvent
import my.beeline.hub.feature.messenger.data.ChatMessageReceiver
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus
import my.beeline.hub.feature.messenger.domain.ConnectToPartnerUseCase
import my.beeline.hub.feature.messenger.navigation.MessengerScreens
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import com.talvotra.api.MessageStatus as FlyMessageStatus

internal class ChatViewModel(
    private val messageReceiver: ChatMessageReceiver,
    private val localizationManager: LocalizationManager,
    private val messengerUnreadServiceImpl: MessengerUnreadService,
    private val connectToPartnerUseCase: ConnectToPartnerUseCase,
    private val router: Router,
) : InstanceKeeperViewModel() {
    private val stateFlow = MutableStateFlow(ChatComponent.State())
    val flow: StateFlow<ChatComponent.State>
        get() = stateFlow.asStateFlow()

    private val messages = mutableStateListOf<Message>()
    val messagesList: SnapshotStateList<Message> = messages

    /**
     * Delegates.notNull throws IllegalStateException if this is read before setupPartner assigns
     * it, and sendTextMessage, the status poll and the listener all read it.
     */
    private var partnerJid: String by Delegates.notNull()
    private var profileStatusJob: Job? = null

    fun setupPartner(partnerJid: String) {
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }
            stateFlow.value.messages.clear()
            messages.clear()
            // The stored id is what FlyUtils.getJid returns, and incoming events are matched
            // against it, while the use case below receives the raw argument.
            this@ChatViewModel.partnerJid = FlyUtils.getJid(partnerJid)
            val response = connectToPartnerUseCase.execute(partnerJid)
            // The poll and the listener start before the result is checked, so they also run when
            // the connection ends in Error.
            updateProfileStatus()
            setupChatListener()
            when (response) {
                is ConnectToPartnerUseCase.Result.Success -> {
                    stateFlow.update { it.copy(partner = response.contact) }
                    messages.addAll(response.messageList)
                    stateFlow.value.messages.addAll(response.messageList)
                    // isLoading is cleared once the partner's messages are in place.
                    stateFlow.update { it.copy(isLoading = false) }
                }
                ConnectToPartnerUseCase.Result.Error -> {
                    stateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun addMessage(message: ChatMessage?) {
        // Notification messages are dropped here, just as in showMessage.
        if (message != null && message.messageType != MessageType.NOTIFICATION) {
            viewModelScope.launch {
                messageReceiver.addMessageToChat(message, this)
            }
        }
    }

    private fun updateMessage(messageId: String) {
        viewModelScope.launch {
            messageReceiver.updateMessageInChat(messageId, this)
        }
    }

    /**
     * Maps the library status to the screen's status: SEEN becomes RECEIVED, ACKNOWLEDGED and
     * RECEIVED become SENDED, DELIVERED and SENT become SEND, and any other value becomes NONE.
     */
    private fun calculateMessageStatus(message: ChatMessage): MessageStatus =
        when (message.messageStatus) {
            FlyMessageStatus.ACKNOWLEDGED, FlyMessageStatus.RECEIVED -> MessageStatus.SENDED
            FlyMessageStatus.DELIVERED, FlyMessageStatus.SENT -> MessageStatus.SEND
            FlyMessageStatus.SEEN -> MessageStatus.RECEIVED
            else -> MessageStatus.NONE
        }

    // Polls the partner's last-seen status every five seconds.
    private fun updateProfileStatus() {
        // Keeps a single poll loop, so a second setupPartner does not leave an older loop running
        // next to the new one.
        profileStatusJob?.cancel()
        val statusStings = ChatUtils.loadUserStatusLocalization(localizationManager)
        profileStatusJob = viewModelScope.launch {
            ContactManager.getUserLastSeenTime(partnerJid, statusStings, object : ContactManager.LastSeenListener {
                override fun onSuccess(lastSeenTime: String) {
                    stateFlow.update { it.copy(profileStatus = lastSeenTime) }
                }

                // A failure leaves the previous profileStatus in place.
                override fun onFailure(message: String) {
                }
            })
            // After the 5000 ms wait the method calls itself instead of looping, so
            // profileStatusJob always refers to the newest launch.
            delay(5000)
            updateProfileStatus()
        }
    }

    private fun setupChatListener() {
        viewModelScope.launch {
            // The receiver is given this coroutine's scope, so its work lives as long as the
            // collector below.
            messageReceiver.listenToChat(this)
            // The open chat takes this partner's messages (received and sent) and status changes as they come.
            messageReceiver.chatEventReceiver.collect { event ->
                when (event) {
                    is ChatEvent.MessageReceived -> if (event.message.chatUserJid == partnerJid) showMessage(event.message)
                    is ChatEvent.MessageStatusUpdated -> FlyMessenger.getMessageOfId(event.messageId)
                        ?.takeIf { message -> messages.any { it.id == message.messageId } }?.let(::showMessage)
                    else -> {}
                }
            }
        }
    }

    /** A new message goes first into both lists, as setupPartner orders them; a shown one is replaced in place. */
    private fun showMessage(chatMessage: ChatMessage) {
        if (chatMessage.messageType == MessageType.NOTIFICATION) return
        // The sender name comes from the loaded partner and is null until setupPartner has
        // succeeded.
        val message = connectToPartnerUseCase.toMessage(chatMessage, flow.value.partner?.fullName, calculateMessageStatus(chatMessage))
        // Matching is by id. A status update for a shown message takes this branch, so it neither
        // marks the chat read nor recounts unread messages.
        if (messages.any { it.id == message.id }) {
            listOf(messages, stateFlow.value.messages).forEach { list -> list.replaceAll { if (it.id == message.id) message else it } }
            return
        }
        // Index 0 holds the newest message, so arrivals go to the front.
        messages.add(0, message)
        stateFlow.value.messages.add(0, message)
        // Seen as it arrives: the chat list's unread count leaves it out.
        ChatManager.markAsRead(partnerJid)
        messengerUnreadServiceImpl.updateUnreadMessagesCount()
    }

    fun navigateToPartnerProfile() {
        // While loading, or after an Error, there is no partner and the call does nothing.
        val partner = flow.value.partner ?: return

        val screen = MessengerScreens.messengerProfileScreen(partner)
        router.navigateTo(screen)
    }

    fun sendTextMessage(message: String, replyId: String?) {
        // Only an empty string is rejected, so text made only of spaces is still sent.
        if (message.isEmpty()) return

        // With no reply, the reply id is sent as an empty string.
        FlyMessenger.sendTextMessage(
            partnerJid,
            message,
            replyId.orEmpty(),
            object : SendMessageListener {
                override fun onResponse(isSuccess: Boolean, chatMessage: ChatMessage?) {
                    if (isSuccess && chatMessage != null) {
                        // The reply is cleared only on success, so a failed send leaves it in the
                        // state.
                        clearReply()
                        addMessage(chatMessage)
                    }
                }
            }
        )
    }

    fun onReply(messageId: String) {
        viewModelScope.launch {
            // An id that is not in the list yields null, so replyMessage is cleared just as
            // clearReply would do.
            val message = messagesList.firstOrNull { it.id == messageId }
            // senderUsername becomes the partner's name only when isMyMessage is exactly false;
            // true or null leave it null.
            stateFlow.update {
                it.copy(
                    replyMessage = message?.copy(
                        senderUsername = if (message.isMyMessage == false) flow.value.partner?.fullName else null,
                    )
                )
            }
        }
    }

    fun clearReply() {
        stateFlow.update { it.copy(replyMessage = null) }
    }
}
