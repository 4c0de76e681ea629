/*
 * Keeps chat screen state as a MutableStateFlow of ChatContract.ChatState seeded with translated
 * strings, plus a snapshot list of messages. From construction onward it collects the XMPP
 * connection state and mirrors whether it equals CONNECTED into the flow. Incoming messages other
 * than notifications are passed to AddMessageCoroutine on the view model scope, and
 * loadLocalizedStrings keeps at most one profile-status job running. Writes to the flow go through
 * compare-and-set loops, so an update made between a read and a write is retried rather than
 * overwritten.
 */
package messenger.ui.chat

import androidx.compose.runtime.mutableStateListOf
import messenger3.ChatInteractor
import com.zalderio.flycommons.models.MessageType
import com.talvotra.api.models.ChatMessage
import app.messenger.chat.ChatContract
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus
import navigation.CountHolder
import app.provider.Provider
import my.beeline.hub.navigation.Router
import app.screens3.ScreenNavigator
import com.talvotra.api.MessageStatus as ChatMessageStatus
import util.DateFormatter
import util.DisplayNameResolver
import app.viewmodel2.ScopedViewModel
import messenger.data.ChatMessageSource
import messenger.data.ConnectionState
import messenger.data.XmppConnectivityClient

internal class ChatViewModel(internal val dependencies: ChatViewModelDependencies) : ScopedViewModel() {

    private var job: Job? = null
    private val localizationManager = dependencies.localizationManager
    /**
     * These translations are read once at construction and stored in vals, so a later language
     * change does not reach them.
     */
    internal val typingText = localizationManager.translate("messages.chat.user.typing.text")
    private val connectingText = localizationManager.translate("messenger.xmpp.connecting.text")
    private val chatBotTitle = localizationManager.translate("messenger_ai_bot_title")
    private val chatBotWelcomeTitle = localizationManager.translate("messenger_ai_bot_welcome_title")
    private val chatBotWelcomeSubtitle = localizationManager.translate("messenger_ai_bot_welcome_subtitle")
    private val chatBotSamples = listOf(
        localizationManager.translate("messenger_ai_bot_stub_1"),
        localizationManager.translate("messenger_ai_bot_stub_2"),
        localizationManager.translate("messenger_ai_bot_stub_3"),
        localizationManager.translate("messenger_ai_bot_stub_4")
    )
    internal val uiStateFlow = MutableStateFlow(
        ChatContract.ChatState(
            waitingToConnectText = connectingText,
            chatBotTitle = chatBotTitle,
            chatBotWelcomeTitle = chatBotWelcomeTitle,
            chatBotWelcomeSubtitle = chatBotWelcomeSubtitle,
            chatBotSamples = chatBotSamples
        )
    )
    internal val messages = mutableStateListOf<Message>()
    /**
     * This is the same list instance as messages, so changes to either are seen through both.
     */
    val visibleMessages = (this.messages)
    /**
     * Reading this before the first assignment throws IllegalStateException.
     */
    var partnerJid: String by Delegates.notNull()
    /**
     * Stays DISCONNECTED until the collector receives its first value.
     */
    internal var connectionState: ConnectionState = ConnectionState.DISCONNECTED

    init {
        scope.launch {
            dependencies.xmppConnectivityClient.connectionTracker.connectionStateFlow.collect(ConnectionStateCollector())
        }
    }

    fun onMessageReceived(message: ChatMessage?) {
        message ?: return
        // Notification messages are dropped here, before any coroutine is launched.
        if (message.messageType == MessageType.NOTIFICATION) {
            return
        }
        scope.launch {
            AddMessageCoroutine(message, this@ChatViewModel).invokeSuspend()
        }
    }

    fun toMessageStatus(message: ChatMessage): MessageStatus {
        // Maps the transport status onto the UI enum; any status not listed, including a null one,
        // becomes NONE.
        return when (message.messageStatus) {
            ChatMessageStatus.ACKNOWLEDGED,
            ChatMessageStatus.RECEIVED -> MessageStatus.SENDED
            ChatMessageStatus.DELIVERED,
            ChatMessageStatus.SENT -> MessageStatus.SEND
            ChatMessageStatus.SEEN -> MessageStatus.RECEIVED
            else -> MessageStatus.NONE
        }
    }

    /**
     * Uses the part of the JID before '@' (for "7701@host" that is "7701"; a JID without '@' is
     * used whole) to find a contact with equal phoneDigits; falls back to DisplayNameResolver,
     * then to an empty string.
     */
    suspend fun resolveSenderName(jid: String?): String {
        val jidPart = jid?.substringBefore("@")
        @Suppress("UNCHECKED_CAST")
        val contacts = dependencies.localContactRepositoryImpl.provide() as List<KazContactModel>
        val contact: KazContactModel? = contacts.firstOrNull { (it.phoneDigits) == (jidPart) }
        val name = contact?.name
        val v = name ?: DisplayNameResolver.resolve(jidPart)
        val vSafe = v ?: ""
        return vSafe
    }

    fun loadLocalizedStrings() {
        // Cancels the previous status job first, so two updates never run at the same time.
        job?.cancel()
        val translationsMap = buildMap {
            put("messages.contacts.user.status", localizationManager.translate("messages.contacts.user.status"))
            put("messenger.yesterday.lowercase", localizationManager.translate("messenger.yesterday.lowercase"))
            put("messages.contacts.user.last.seen", localizationManager.translate("messages.contacts.user.last.seen"))
        }
        job = scope.launch {
            UpdateProfileStatusCoroutine(this@ChatViewModel, translationsMap).invoke()
        }
    }

    fun resetState() {
        var currentState: ChatContract.ChatState
        // Re-reads and retries if another writer changed the value between the read and
        // compareAndSet.
        do {
            currentState = this.uiStateFlow.value
        } while (!this.uiStateFlow.compareAndSet(currentState, currentState.copy(null)))
    }

    private inner class ConnectionStateCollector : FlowCollector<ConnectionState> {

        override suspend fun emit(value: ConnectionState) {
            // The field is stored before the loop, so the isConnected comparison inside it uses
            // the value just received.
            this@ChatViewModel.connectionState = value
            var currentState: ChatContract.ChatState
            do {
                currentState = this@ChatViewModel.uiStateFlow.value
            } while (!this@ChatViewModel.uiStateFlow.compareAndSet(currentState, currentState.copy(isConnected = this@ChatViewModel.connectionState == ConnectionState.CONNECTED)))
        }
    }

    data class ChatViewModelDependencies(
        val messageReceiver: ChatMessageSource,
        val localizationManager: Translator,
        val messengerUnreadServiceImpl: CountHolder,
        val connectToPartnerUseCase: ChatInteractor,
        val router: Router,
        val messengerTimeFormatter: DateFormatter,
        val xmppConnectivityClient: XmppConnectivityClient,
        val localContactRepositoryImpl: Provider,
        val analyticsReporter: ScreenNavigator
    )
}
