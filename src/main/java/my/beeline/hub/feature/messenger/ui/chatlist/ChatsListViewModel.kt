/*
 * Holds the chat list screen's state and keeps it current from two sources. On creation and on
 * refresh, it first shows cached contacts from the local repository, then replaces them with the
 * SDK's recent chats after blocked users are filtered out. Once setupMessageListener is called,
 * each received message moves its sender's recent chat into the second slot of the list. Taps send
 * chat bots to the online chat bot screen and other contacts to their chat screen, and the create
 * button opens contact selection.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import com.talvotra.api.FlyCore
import com.talvotra.api.models.ChatMessage
import com.talvotra.api.models.RecentChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.feature.messenger.data.ChatEvent
import my.beeline.hub.feature.messenger.data.ChatMessageReceiver
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.navigation.MessengerScreens
import my.beeline.hub.feature.messenger.ui.chatlist.di.ChatsListComponent
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router

internal class ChatsListViewModel(
    private val messageReceiver: ChatMessageReceiver,
    private val localizationManager: LocalizationManager,
    private val router: Router,
    private val localContactRepositoryImpl: LocalContactRepository,
    private val onlineChatBosScreenProvider: OnlineChatBotScreenProvider
) : InstanceKeeperViewModel() {
    /**
     * Every path that writes state sets isButtonPulsing to true exactly when the list holds one
     * entry.
     */
    private val mutableState = MutableStateFlow(ChatsListComponent.State())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch { reloadContacts() }
    }

    fun navigateToCreateChat() {
        val screen = MessengerScreens.messengerSelectContactScreen()
        router.navigateTo(screen)
    }

    fun onChatClick(contact: MessengerContact) {
        // A contact whose category is CHAT_BOT opens the online chat bot screen instead of a chat
        // keyed by jid.
        if (contact.category.equals("CHAT_BOT")) {
            router.navigateTo(onlineChatBosScreenProvider.getScreen())
            return
        }

        router.navigateTo(MessengerScreens.messengerChatScreen(contact.jid))
    }

    fun refresh() {
        viewModelScope.launch { reloadContacts() }
    }

    fun setupMessageListener() {
        viewModelScope.launch {
            // Only MessageReceived events change the list; any other event is ignored.
            messageReceiver.chatEventReceiver.collect { event ->
                when (event) {
                    is ChatEvent.MessageReceived -> {
                        getRecentChatOfUser(event.message)
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun buildMessengerContact(chat: RecentChat): MessengerContact =
        withContext(Dispatchers.IO) { chat.filterBlockUser() }

    /**
     * Function to update the chat list when given messages are received
     */
    private suspend fun getRecentChatOfUser(message: ChatMessage) {
        val userInfo = FlyCore.getRecentChatOf(message.chatUserJid)
        // A chat the SDK does not know, or one that is archived, leaves the list unchanged.
        if (userInfo == null || userInfo.isChatArchived) {
            return
        }
        // Example: for the list [A, B, C], a message for C removes C to give [A, B], then inserts
        // it at 1 to give [A, C, B]; a new chat D gives [A, D, B, C].
        val contacts = buildList {
            state.value.list?.let { addAll(it) }
            val existingIndex = indexOfFirst { it.jid == userInfo.jid }
            if (existingIndex >= 0) {
                removeAt(existingIndex)
            }
            // Inserted at index 1, so the entry at index 0 keeps its top place and the updated
            // chat sits directly below it (an empty list takes it as its first entry).
            add(minOf(1, size), buildMessengerContact(userInfo))
        }

        mutableState.update { prev ->
            prev.copy(
                list = contacts,
                isButtonPulsing = contacts.size == 1,
            )
        }
    }

    /**
     * Function to fetch the users list from Zalderio Messenger SDK
     */
    private suspend fun reloadContacts() {
        // display cached contacts immediately
        val cachedContacts = localContactRepositoryImpl.getAll()

        // isLoading stays true only when the cache returned null; an empty cached list clears it,
        // and a null cache leaves isButtonPulsing false.
        mutableState.update { prev ->
            prev.copy(
                list = cachedContacts,
                isLoading = cachedContacts == null,
                isButtonPulsing = cachedContacts?.size == 1,
            )
        }

        // The SDK query and the filtering run on the IO dispatcher, and a null result becomes an
        // empty list, so isLoading always ends false here.
        val contacts = withContext(Dispatchers.IO) {
            FlyCore.getRecentChatList().orEmpty()
                .filterBlockedUsers()
        }
        mutableState.update { prev ->
            prev.copy(
                list = contacts,
                isLoading = false,
                isButtonPulsing = contacts.size == 1
            )
        }
    }
}
