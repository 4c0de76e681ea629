package my.beeline.hub.feature.messenger.ui.contacts

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * Preview-only component: holds the given state and does nothing on user actions; strings are
 * shown by their keys (as `PreviewChatComponent` does).
 */
internal class PreviewContactsComponent(initialState: ContactsComponent.State) : ContactsComponent {
    override val state = MutableStateFlow(initialState)

    override fun onBackPressed() = Unit
    override fun getString(key: String): String = key
    override fun updateContacts() = Unit
    override fun requestContactPermission(context: Context) = Unit
    override fun onContactClick(contact: MessengerBeelineContact) = Unit
}
