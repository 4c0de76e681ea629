package chat.di

import chatdata.ChatHistoryRepository
import chatdata.ChatRepository
import chatremote.ChatDataSourceImpl
import chatstorage.ChatPreferencesStorage
import chatui.ChatViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val chatModule = module {
    factory { ChatRouter() }
    factory { ChatScreenFactory(get()) }
    factory { ChatDataSourceImpl(get()) }
    factory { ChatViewModel.Factory(get(), get(), get(), get(), get()) }
    factory { ChatRepository(get()) }
    factory { ChatHistoryRepository(get()) }
    // Single means every consumer gets the same ChatPreferencesStorage instance; the other
    // bindings here are factories and create a new object on each injection.
    single { ChatPreferencesStorage(get()) }
}

// Registers the chat module with Koin the first time it is accessed.
val chatModuleLoader: Lazy<Unit> = lazy { loadKoinModules(chatModule) }
