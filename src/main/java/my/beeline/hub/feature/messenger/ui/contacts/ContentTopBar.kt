package my.beeline.hub.feature.messenger.ui.contacts

import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * The pull-to-refresh action: loads the contacts again.
 */
internal class ContentTopBar(
    private val component: ContactsComponent,
) : () -> Unit {
    override fun invoke() {
        component.updateContacts()
    }
}
