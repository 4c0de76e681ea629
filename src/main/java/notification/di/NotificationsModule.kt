/*
 * Koin module that tells the container how to build the notification screens, formatters,
 * interactor and view models. Each get() is resolved from other registered definitions when an
 * instance is first requested, not when the module loads.
 */
package notification.di

import notifications2.NotificationsViewModel
import my.beeline.hub.menu.chat.ui.chat.ChatMessagesViewModel
import chat.messages.SubscriptionRepository
import notifications.format.DateFormatter
import notifications.format.NotificationCategoryMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val notificationsModule: Module = module {
    // factory makes a new screen instance for every injection.
    factory { NotificationDetailScreen() }
    factory { DeleteNotificationScreen() }
    factory { NotificationsScreen() }

    // single makes one shared interactor for the whole container, reused by every consumer such as
    // NotificationsViewModel.
    single<NotificationsInteractor> {
        NotificationsInteractor(
            repository = get(),
            accountProvider = get(),
            converter = get()
        )
    }
    single<DateFormatter> { DateFormatter(translator = get()) }
    single<NotificationCategoryMapper> { NotificationCategoryMapper(formatter = get(), resourceProvider = get()) }
    // Registered with the viewModel DSL, so its lifetime follows the ViewModel scope of whoever
    // requests it.
    viewModel<SubscriptionRepository> {
        SubscriptionRepository(
            chatTokenFetcher = get(),
            errorHandler = get()
        )
    }
    viewModel<ChatMessagesViewModel> { ChatMessagesViewModel(chatRepository = get(), predictWordInteractor = get()) }
    viewModel<NotificationsViewModel> { NotificationsViewModel(resProvider = get(), interactor = get(), unreadMessagesManager = get(), notificationScreen = get()) }
}
