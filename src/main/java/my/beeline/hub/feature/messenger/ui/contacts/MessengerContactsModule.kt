package my.beeline.hub.feature.messenger.ui.contacts

import my.beeline.hub.feature.messenger.data.MessengerRepository
import my.beeline.hub.feature.messenger.ui.contacts.domain.ContactsUseCases
import my.beeline.hub.feature.messenger.ui.contacts.domain.DeviceGetContactsUseCase
import my.beeline.hub.feature.messenger.ui.contacts.domain.MessengerGetContactsUseCase
import org.koin.dsl.module

/**
 * The contact picker of the messenger: the phone's contacts, synced with the server's messenger users.
 */
val messengerContactsModule = module {
    factory { MessengerRepository(get()) }
    factory { MessengerGetContactsUseCase(get(), get()) }
    factory { DeviceGetContactsUseCase(get()) }
    factory { ContactsUseCases(get(), get()) }
    factory { ContactsViewModel(get(), get()) }
}
