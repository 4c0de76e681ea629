/*
 * Koin bindings for the new-chat feature. Every entry is a factory, so each lookup builds a fresh
 * instance, and each get() resolves its argument from this module or another one.
 */
package newchat

import org.koin.dsl.module
import repository.ContactRepositoryImpl
import repository.MessengerContractRepository
import sync.ContactsSyncHelper
import app.contacts.sync.ContactsSyncRepository
import app.contacts.sync.LocalContactsSync
import sync.SyncContactsUseCase

val newChatModule = module {
    factory<MessengerContractRepository> { ContactRepositoryImpl(api = get()) }
    factory<ContactsSyncRepository> {
        ContactsSyncRepository(
            api = get(),
            localization = get()
        )
    }
    factory<LocalContactsSync> { LocalContactsSync(provider = get()) }
    factory { ContactsSyncHelper() }
    factory {
        SyncContactsUseCase(
            contractRepository = get(),
            localContactsSync = get(),
            contactsSyncHelper = get()
        )
    }
    // The contacts use case, router and localization must all be bound somewhere in the container,
    // or resolving this view model fails.
    factory {
        NewChatViewModel2(
            getContactsUseCase = get(),
            router = get(),
            localization = get()
        )
    }
}
