/*
 * Drives the messenger contacts screen: it reads the phone's contacts through one use case,
 * matches them against the messenger service through another, and publishes the result with
 * loading flags as a state flow for the UI. Loading starts as soon as the view model is built.
 * Refresh runs the same pipeline but toggles isRefreshing instead of isLoading. Back exits through
 * the router, and tapping a contact opens either a chat or a not-found screen.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.navigation.MessengerScreens
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent
import my.beeline.hub.feature.messenger.ui.contacts.domain.ContactsUseCases
import my.beeline.hub.feature.messenger.ui.contacts.domain.DeviceGetContactsUseCase
import my.beeline.hub.feature.messenger.ui.contacts.domain.MessengerGetContactsUseCase
import my.beeline.hub.navigation.Router

internal class ContactsViewModel(
    private val useCases: ContactsUseCases,
    private val router: Router,
) : InstanceKeeperViewModel() {

    /**
     * Only this class writes the state; the UI reads the read-only view exposed below.
     */
    private val mutableState = MutableStateFlow(ContactsComponent.State())

    val state: StateFlow<ContactsComponent.State> = mutableState.asStateFlow()

    init {
        loadContacts()
    }

    /**
     * Returns the matched contacts only on a Success result; any other result becomes null.
     */
    private suspend fun syncContact(
        list: List<KazContactModel>,
        contactPayload: ContactPayload
    ): List<MessengerBeelineContact>? {
        val res = (useCases.getMessengerContacts.execute(contactPayload, list))
        return if (res is MessengerGetContactsUseCase.Result.Success) {
            res.result
        } else {
            null
        }
    }


    fun loadContacts() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // Both use cases run on the IO dispatcher, and update on a MutableStateFlow can be
            // called from that thread.
            withContext(Dispatchers.IO) {
                val contacts = when (val result = useCases.getDeviceContacts.execute()) {
                    // A failed device read and a failed sync both yield null, which overwrites any
                    // previously shown contacts.
                    DeviceGetContactsUseCase.Result.Error -> null
                    is DeviceGetContactsUseCase.Result.Success ->  syncContact(result.localContacts, result.contactPayload)
                }
                mutableState.update {
                    it.copy(
                        contacts = contacts,
                        isLoading = false,
                    )
                }
            }
        }
    }

    fun onBackClick() {
        router.exit()
    }

    fun openContactScreen(contact: MessengerBeelineContact) {
        // A Beeline user whose jid is null falls through silently: the let block is skipped and no
        // navigation happens.
        if (contact.isBeelineUser) contact.jid?.let {
            router.replace(MessengerScreens.messengerChatScreen(it))
        } else {
            router.navigateTo(MessengerScreens.messengerContactNotFoundScreen())
        }
    }

    fun refreshContacts() {
        viewModelScope.launch {
            // isLoading is left as it was, so only the refresh indicator changes.
            mutableState.update { it.copy(isRefreshing = true) }
            withContext(Dispatchers.IO) {
                val contacts = when (val result = useCases.getDeviceContacts.execute()) {
                    DeviceGetContactsUseCase.Result.Error -> null
                    is DeviceGetContactsUseCase.Result.Success ->  syncContact(result.localContacts, result.contactPayload)
                }
                mutableState.update {
                    it.copy(
                        isRefreshing = false,
                        contacts = contacts,
                    )
                }
            }
        }
    }
}
