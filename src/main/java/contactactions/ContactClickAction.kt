package contactactions

import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * A contact row's click: the component opens the contact's chat.
 */
internal class ContactClickAction(
    private val component: ContactsComponent,
) : (MessengerBeelineContact) -> Unit {
    override fun invoke(contact: MessengerBeelineContact) {
        component.onContactClick(contact)
    }
}
