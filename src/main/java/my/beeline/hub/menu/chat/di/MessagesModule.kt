/*
 * Registers the legacy messenger dependencies with Koin: shared singletons for date formatting,
 * message mapping and notifications, the chat and notification view models, and screen providers
 * exposed through their interfaces.
 */
package my.beeline.hub.menu.chat.di

import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.feature.messenger.api.model.DateFormatter
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import my.beeline.hub.menu.chat.ui.chat.ChatContainerViewModel
import my.beeline.hub.menu.chat.ui.chat.ChatMessagesViewModel
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * With createdAtStart false, Koin builds each single lazily on first request rather than when the
 * module loads.
 */
val oldMessengerModule: Module = module(createdAtStart = false) {
    singleOf(::DateFormatter)
    singleOf(::MessagesMapper)
    singleOf(::NotificationInteractor)
    viewModelOf(::ChatContainerViewModel)
    viewModelOf(::ChatMessagesViewModel)
    viewModelOf(::NotificationsViewModel)
    // Each lookup creates a new provider, and bind lets callers resolve it by the interface type
    // alone.
    factoryOf(::DefaultNotificationsScreenProvider) { bind<NotificationsScreenProvider>() }
    factoryOf(::DefaultOnlineChatBotScreenProvider) { bind<OnlineChatBotScreenProvider>() }
}
