/*
 * Registers Koin factories for the notification list's use cases, the holder types that take them,
 * and the view model. Each get() is resolved by the constructor parameter's type when an instance
 * is requested.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.di

import my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListViewModel
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetNotificationListUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetUnreadCountUpdatesUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NavigateToNotificationCategoryUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NavigateToOnlineChatUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NotificationListNavigationUseCases
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NotificationListUseCases
import org.koin.dsl.module

/**
 * A missing or ambiguous definition for any get() surfaces only when that factory runs, not when
 * this module is built.
 */
val notificationListModule = module {
    // factory creates a fresh instance on every request, so these use cases share no instance
    // state.
    factory {
        GetNotificationListUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        GetUnreadCountUpdatesUseCase(get())
    }

    factory {
        NavigateToOnlineChatUseCase(
            get(),
            get()
        )
    }

    factory {
        NavigateToNotificationCategoryUseCase(
            get(),
            get()
        )
    }

    factory {
        NotificationListNavigationUseCases(
            get(),
            get()
        )
    }

    factory {
        NotificationListUseCases(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Declared with factory rather than Koin's viewModel DSL, so every request builds a new
    // instance.
    factory {
        NotificationListViewModel(
            get(),
            get(),
            get()
        )
    }
}
