/*
 * Groups the two contact use cases into one injectable holder.
 */
package my.beeline.hub.feature.messenger.ui.contacts.domain

class ContactsUseCases(
    val getMessengerContacts: MessengerGetContactsUseCase,
    val getDeviceContacts: DeviceGetContactsUseCase
)
