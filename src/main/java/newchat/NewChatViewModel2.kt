/*
 * Holds the new-chat screen's state and search. On creation it reads the local contacts, syncs
 * them and publishes the synced list into a private contacts flow, setting isLoading to true
 * before this work and to false after it. searchResult combines the Compose search query with that
 * list and, while the query is not empty, keeps contacts whose name or trimmed number contains the
 * query with '+' removed, ignoring case; for example "+77" matches any number containing "77".
 * During the sync, each returned jid that RosterManager has no entry for is passed to a further
 * call, and failures there are only logged.
 */
package newchat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.contacts.sync.ContactsSyncRepository
import contactsync.LocalContactsProvider.LocalContactsResult.LocalContactsError
import contactsync.LocalContactsProvider.LocalContactsResult.LocalContactsSuccess
import contactsync.SyncContactsUseCase.ContactsSyncResult.ContactsSyncSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.StringProvider
import logging.AppLogger
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import app.roster.RosterManager
import app.banner.SessionStore
import app.viewmodel2.ScopedViewModel

/**
 * The repository supplies both the local contacts provider and the sync use case used by
 * loadContacts.
 */
internal class NewChatViewModel(
    private val contactsSyncRepository: ContactsSyncRepository,
    private val sessionStore: SessionStore,
    private val stringProvider: StringProvider,
) : ScopedViewModel() {

    /**
     * Labels are translated once, when the view model is built, so a later language change does
     * not reach them through this state.
     */
    private val _state: MutableStateFlow<NewChatComponent.NewChatState> = MutableStateFlow(
        value = NewChatComponent.NewChatState(
            stringState = NewChatComponent.NewChatState.Localization(
                title = stringProvider.translate("messages.contacts.navigation.title"),
                searchLabel = stringProvider.translate("messages.contacts.list.title"),
                contactsLabel = "Continue",
                noContactsLabel = stringProvider.translate("search"),
                permissionErrorMessage = stringProvider.translate("messenger.contacts.permission.error.text"),
                permissionErrorButton = stringProvider.translate("messenger.contacts.permission.button.text")
            ),
            isLoading = false
        )
    )

    val state: StateFlow<NewChatComponent.NewChatState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted with no collector is dropped.
     */
    private val _events: MutableSharedFlow<NewChatComponent.NewChatEvent> = MutableSharedFlow()
    val events: SharedFlow<NewChatComponent.NewChatEvent> = _events.asSharedFlow()

    init {
        // Starts the load as soon as the view model is created; nothing else in the class calls
        // loadContacts.
        loadContacts()
    }

    // A state that represents full list of contacts
    private val _contactsState: MutableStateFlow<List<MessengerBeelineContact>> =
        MutableStateFlow(value = emptyList())

    // A state that represents the users current search query
    val searchQuery: MutableState<String> = mutableStateOf(value = "")

    // Contacts filtered by the current search query
    val searchResult: StateFlow<List<MessengerBeelineContact>> = snapshotFlow { searchQuery.value }
        .combine(_contactsState) { query, list ->
            if (query.isNotEmpty()) {
                // Udfør søgningen når forespørgslen ikke er tom
                list.filter {
                    // Fjern '+' fra søgeudtrykket
                    val cleanQuery = query.replace("+", "")
                    // Tjek for rette navn
                    val fullNameResults = it.fullName.contains(cleanQuery, true)
                    // Tjek det trimmede telefonnummer
                    val contactResults =
                        it.mobileNumber.trim().contains(cleanQuery, true)
                    // Send/behold rosteren med
                    fullNameResults || contactResults
                }
            } else {
                // Runs on every combine pass with an empty query, i.e. when the query becomes
                // empty or the list changes while it is empty; because _events has no buffer, the
                // full list is passed on only after collectors have received the event.
                _events.emit(value = NewChatComponent.NewChatEvent.ClearSearchAction)
                // The combined result is shared through stateIn with WhileSubscribed, so the
                // filtering runs only while searchResult has a collector, and the last list stays
                // as its value in between.
                list
            }
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )

    // Resets the query and empties the contact list
    fun clearSearch() {
        // Clearing the query and emitting an empty list make searchResult end at an empty list,
        // and since the query is then empty the combine also emits ClearSearchAction; loadContacts
        // runs only from init, so the list is not reloaded here.
        scope.launch {
            searchQuery.value = ""
            val emptyList: List<MessengerBeelineContact> = mutableListOf()
            _contactsState.emit(emptyList)
        }
    }

    // Reads the local contacts on the IO dispatcher, syncs them and publishes the result
    private fun loadContacts() {
        scope.launch {
            // isLoading is set on the scope's dispatcher before the work moves to the IO
            // dispatcher.
            setLoadingState(isLoading = true)
            // Building the payload and syncing run on IO; the state updates in this block also run
            // there, which MutableStateFlow allows from any thread.
            withContext(Dispatchers.IO) {
                val allContacts: List<MessengerBeelineContact>? =
                    when (
                        val result =
                            contactsSyncRepository.localContactsProvider.buildSyncPayload()
                    ) {
                        is LocalContactsSuccess -> {
                            insertRoster(
                                contacts = result.localContacts,
                                contactPayload = result.contactPayload,
                            )
                        }

                        // A provider error gives null, just as a failed sync does in insertRoster,
                        // so both reach the same check below.
                        LocalContactsError -> {
                            null
                        }
                    }

                // Null or an empty list leaves _contactsState as it was (empty on the first load),
                // so a failed load and a load with no contacts look the same to searchResult.
                if (!allContacts.isNullOrEmpty()) {
                    setFilteredContactsState(allContacts)
                }
                // Reached after both the success and the null cases; an exception thrown earlier
                // in this block skips it.
                setLoadingState(isLoading = false)
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // update applies the copy atomically and retries if another writer changed the state
        // meanwhile, so the other fields are kept.
        _state.update {
            it.copy(
                isLoading = isLoading
            )
        }
    }

    private suspend fun insertRoster(
        contacts: List<KazContactModel>,
        contactPayload: ContactPayload,
    ): List<MessengerBeelineContact>? {
        val result = contactsSyncRepository.syncContactsUseCase.syncContacts(
            contactPayload,
            contacts
        )
        return when (result) {
            is ContactsSyncSuccess -> {
                // Insert the Roster
                try {
                    // Contacts without a jid are skipped; duplicates are not removed, so a jid
                    // listed twice is checked twice.
                    val jids = result.beelineContacts.mapNotNull { it.jid }
                    for (jid in jids) {
                        // Only add entries that are not known yet
                        if (RosterManager.getEntry(jid) == null) {
                            // Called once for each jid that RosterManager has no entry for; jids
                            // it already knows are left alone.
                            com.google.android.play.core.appupdate.d_2.e(jid)
                        }
                    }
                } catch (e: Exception) {
                    // An exception stops the loop for the remaining jids but is only logged; the
                    // synced list is still returned below.
                    AppLogger.error("MessengerInsertRosterUseCases: Error: ${e.message}")
                }
                result.beelineContacts
            }

            else -> null
        }
    }

    private suspend fun setFilteredContactsState(contacts: List<MessengerBeelineContact>) {
        // Emitting replaces the whole list and does not suspend on a MutableStateFlow; a list
        // equal to the current one does not trigger searchResult again.
        _contactsState.emit(contacts)
    }
}
