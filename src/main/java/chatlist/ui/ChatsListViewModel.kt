/*
 * Builds and keeps the state of the messenger chat list. At construction the view model seeds a
 * state with translated texts and account flags, then loads contacts on the IO dispatcher. Live
 * chats are sorted by recency, turned into contacts, and merged with a fixed assistant entry and,
 * when remote config enables it, an AI chat bot entry. setupMessageListener must be called
 * separately to react to incoming messages, each of which rebuilds that chat's contact and places
 * it just below the bot entries. Both paths write only through uiState, and observers read the
 * read-only uiStateFlow.
 */
package chatlist.ui

import app.chat.ChatUtils
import app.formatting.TextFormatter
import app.provider.Provider
import app.remoteconfig.RemoteConfigHolder
import app.viewmodel2.ScopedViewModel
import com.talvotra.api.models.ChatMessage
import com.talvotra.api.models.RecentChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.Translator
import messenger.chat.MessengerChatCallbacks
import my.beeline.hub.feature.messenger.data.ChatEvent
import my.beeline.hub.feature.messenger.data.ChatMessageReceiver
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import navigation.MessageScreenFactory
import navigation.RootFeatureFactory
import navigation4.Router
import tariff.AccessType
import util.DateFormatter
import util.DisplayNameResolver

/**
 * preferences is not stored as a property; it is read once while building the initial state, so
 * later changes to sub-account status or view type do not reach the state.
 */
class ChatsListViewModel(
    private val messageRepository: ChatMessageReceiver,
    private val stringProvider: Translator,
    val router: Router,
    private val contactsSource: Provider,
    val messageScreenFactory: MessageScreenFactory,
    val rootFeatureFactory: RootFeatureFactory,
    private val dateFormatter: DateFormatter,
    preferences: Preferences
) : ScopedViewModel() {

    /**
     * list starts as null to mean "not loaded yet", which is distinct from an empty list.
     * isAgnostic is true for either of the two agnostic access types.
     */
    private val uiState = MutableStateFlow(
        MessengerChatCallbacks.State(
            list = null,
            isLoading = false,
            isButtonPulsing = false,
            isSubAccount = preferences.isSubAccount,
            isAgnostic = preferences.viewType == AccessType.AGNOSTIC || preferences.viewType ==  AccessType.FULL_AGNOSTIC,
            subAccountAlertText = stringProvider.translate("messenger.chat.subAccount.placeholder.text"),
            agnosticAlertText = stringProvider.translate("messenger.chat.agnostic.placeholder.text"),
            subAccountButtonText = stringProvider.translate("messenger.chat.subAccount.button.text"),
            emptyChatText = stringProvider.translate("messenger.empty.chat.list"),
            chatBotIcon = stringProvider.translate("catalog_chatbot_icon")
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // isLoading is raised before the load starts. The later update happens on an IO thread,
        // which is allowed because MutableStateFlow.update applies its change atomically.
        scope.launch {
            uiState.update {
                it.copy(isLoading = true)
            }
            withContext(Dispatchers.IO) {
                val data = buildChatContacts()
                // The button pulses only when exactly two contacts result. For example, the
                // assistant plus a single live chat gives 2, and the assistant plus the AI bot
                // with no live chats also gives 2.
                uiState.update {
                    it.copy(
                        list = data,
                        isLoading = false,
                        isButtonPulsing = data.size == 2
                    )
                }
            }
        }
    }

    /**
     * Each call starts a new collector in scope that runs until the scope is cancelled. Events
     * other than MessageReceived are ignored.
     */
    fun setupMessageListener() {
        scope.launch {
            messageRepository.chatEventReceiver.collect { event ->
                when (event) {
                    is ChatEvent.MessageReceived -> {
                        onNewChatMessage(event.message)
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun buildChatContacts(): List<MessengerContact> {
        // Chats are ordered by RecentChatTimeComparator before conversion, so that order carries
        // into liveChats. A suspend call can be made inside map because map is inline.
        val liveChats = ChatUtils.getLiveContacts()
            .sortedWith(RecentChatTimeComparator())
            .map {
                withContext(Dispatchers.IO) {
                    it.buildMessengerContact()
                }
            }

        // The assistant is added first, then the optional AI bot, then the live chats. The whole
        // list is then reordered by ChatCategoryComparator.
        val output = buildList {
            val AI_BOT_JID = "ASSISTANT_BOT_JID"
            val AI_CHAT_BOT_JID = "77770000000@xmpp-staging.example"

            // add AI BOT
            add(MessengerContact(
                jid = AI_BOT_JID,
                firstName = stringProvider.translate("chat_bot.group.title"),
                text = stringProvider.translate("chat_bot.group.description"),
                category = MessengerChatCategory.ASSISTANT_BOT
            ))

            // an empty or missing remote value counts as "false"
            val AI_CHAT_BOT_ENABLED = (RemoteConfigHolder.instance?.let { holder ->
                holder.remoteConfig.getString("android_messenger_ai_chat_bot_enabled").takeIf { it.isNotEmpty() } ?: "false"
            } ?: "false").toBoolean()

            // A live chat with the AI bot jid is already given the AI_CHAT_BOT category by
            // buildMessengerContact, so this check stops a second AI bot entry from being added.
            if (AI_CHAT_BOT_ENABLED) {
                val present = liveChats.any { it.category == MessengerChatCategory.AI_CHAT_BOT }
                if (!present) {
                    add(MessengerContact(
                        jid = AI_CHAT_BOT_JID,
                        firstName = stringProvider.translate("messenger_ai_bot_title"),
                        text = stringProvider.translate("messenger_ai_bot_subtitle"),
                        category = MessengerChatCategory.AI_CHAT_BOT
                    ))
                }
            }
            addAll(liveChats)
        }.sortedWith(ChatCategoryComparator())

        return output
    }

    private suspend fun RecentChat.buildMessengerContact(): MessengerContact {
        // The phone lookup uses the part of the jid before '@', so a jid such as number@host is
        // matched as number.
        val msisdn = jid?.substringBefore("@")
        val userContact = contactsSource.provide().firstOrNull { it.phone == msisdn }
        val category = when {
            jid == "77770000000@xmpp-staging.example" -> MessengerChatCategory.AI_CHAT_BOT
            else -> MessengerChatCategory.CHAT
        }
        val lastMessage = TextFormatter.format(0, lastMessageContent ?: "").toString()
        // Messages the user sent get the translated "you" label as a prefix, for example "<you>:
        // hello".
        val text = if (isLastMessageSentByMe) {
            "${stringProvider.translate("chat.you")}: $lastMessage"
        } else {
            lastMessage
        }

        // The title falls back from the address-book name to the resolved display name, and then
        // to an empty string.
        val title = when (jid ?: "") {
            "77770000000@xmpp-staging.example" -> stringProvider.translate("messenger_ai_bot_title")
            else -> userContact?.name ?: DisplayNameResolver.resolve(rawIdentifier = msisdn) ?: ""
        }

        // An address-book photo takes precedence over the chat's own profile image.
        return MessengerContact(
            jid = jid ?: "",
            lastName = "",
            firstName = title,
            text = text,
            category = category,
            unreadNotifications = this.unreadMessageCount,
            lastNotificationDate = dateFormatter.formatTimestamp(lastMessageTime) ?: "",
            imageUrl = userContact?.photo ?: profileImage
        )
    }

    private suspend fun onNewChatMessage(message: ChatMessage) {
        val recentChat = ChatUtils.getRecentChat(message.chatUserJid)

        // Archived chats are neither inserted nor moved.
        if (recentChat.isChatArchived) return

        val mutable = uiStateFlow.value.list.orEmpty().toMutableList()
        val targetIndex = mutable.indexOfFirst { it.jid == recentChat.jid }
        if (targetIndex >= 1) mutable.removeAt(targetIndex)
        try {
            val contact = withContext(Dispatchers.IO) { recentChat.buildMessengerContact() }
            // Inserting right after the bot entries keeps the bot slots ahead of the chat.
            mutable.add(mutable.count { it.category == MessengerChatCategory.ASSISTANT_BOT || it.category == MessengerChatCategory.AI_CHAT_BOT }, contact)
        } catch (e: Exception) {
            val contact = withContext(Dispatchers.IO) { recentChat.buildMessengerContact() }
            mutable.add(contact)
        }
        // Kotlin's sortWith is stable, so this puts the assistant (0) and the AI bot (1) first
        // while chats keep their relative order. The new contact therefore stays first among the
        // chats.
        mutable.sortWith(compareBy<MessengerContact> {
            when (it.category) {
                MessengerChatCategory.ASSISTANT_BOT -> 0
                MessengerChatCategory.AI_CHAT_BOT -> 1
                else -> 2
            }
        })
        val final = mutable.toList()
        uiState.update {
            // Pulsing is tied to exactly two contacts, as in the initial load.
            it.copy(list = final, isButtonPulsing = final.size == 2)
        }
    }
}
