/*
 * Registers the messenger feature's dependencies with Koin, so that one module loads the root,
 * notification-list and contacts sub-modules along with the messenger's API, preferences, use
 * cases, view models and services. Definitions marked factory build a new object on every lookup,
 * while those marked single are built once and then shared. Constructor arguments come from get(),
 * which Koin resolves by type when the object is first requested, so a type with no definition
 * fails at that lookup rather than at module load.
 */
package my.beeline.hub.feature.messenger.di

import my.beeline.hub.data.preferences.messenger.MessengerPreferences
import my.beeline.hub.data.preferences.messenger.MessengerPreferencesImpl
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import my.beeline.hub.feature.messenger.api.MessengerChatScreenProvider
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import my.beeline.hub.feature.messenger.api.MessengerRootScreenProvider
import my.beeline.hub.feature.messenger.api.MessengerUnreadService
import my.beeline.hub.feature.messenger.api.NotificationListContentProvider
import my.beeline.hub.feature.messenger.api.NotificationListScreenProvider
import my.beeline.hub.feature.messenger.data.ChatMessageReceiver
import my.beeline.hub.feature.messenger.data.InAppNotificationBadgeServiceImpl
import my.beeline.hub.feature.messenger.data.MessengerApi
import my.beeline.hub.feature.messenger.data.MessengerLogoutServiceImpl
import my.beeline.hub.feature.messenger.data.MessengerUnreadServiceImpl
import my.beeline.hub.feature.messenger.data.XmppManager
import my.beeline.hub.feature.messenger.domain.BlockUserUseCase
import my.beeline.hub.feature.messenger.domain.ConnectToPartnerUseCase
import my.beeline.hub.feature.messenger.domain.IsBetaEnabledUseCase
import my.beeline.hub.feature.messenger.domain.LoadMessengerConfigurationUseCase
import my.beeline.hub.feature.messenger.domain.LoadUserProfileUseCase
import my.beeline.hub.feature.messenger.domain.LoginUserUseCase
import my.beeline.hub.feature.messenger.domain.RegisterUserUseCase
import my.beeline.hub.feature.messenger.domain.UnBlockUserUseCase
import my.beeline.hub.feature.messenger.ui.chat.ChatViewModel
import my.beeline.hub.feature.messenger.ui.chatlist.ChatsListViewModel
import my.beeline.hub.feature.messenger.ui.contacts.messengerContactsModule
import my.beeline.hub.feature.messenger.ui.notificationlist.di.notificationListModule
import my.beeline.hub.feature.messenger.ui.onboarding.data.MessengerOnBoardingPreferences
import my.beeline.hub.feature.messenger.ui.onboarding.data.MessengerOnBoardingPreferencesImpl
import my.beeline.hub.feature.messenger.ui.onboarding.domain.MessengerIsOnBoardingShownUseCase
import my.beeline.hub.feature.messenger.ui.onboarding.domain.MessengerSaveOnBoardingShownUseCase
import my.beeline.hub.feature.messenger.ui.profile.ProfileViewModel
import my.beeline.hub.feature.messenger.ui.root.di.messengerRootModule
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import my.beeline.hub.di.Constants

/**
 * Loading this module also loads the three included modules, so their definitions need not be
 * registered separately.
 */
val messengerModule = module {
    includes(messengerRootModule)
    includes(notificationListModule)
    includes(messengerContactsModule)

    // Each resolution calls retrofit.create again and returns a new proxy, over the network module's
    // messenger Retrofit (the messenger server's address, Moshi names).
    factory { provideMessengerAPIService(get(Constants.RetrofitType.MESSENGER_RETROFIT_WITH_MOSHI_API_RESULT)) }
    factory { MessengerIsOnBoardingShownUseCase(get()) }
    factory { MessengerSaveOnBoardingShownUseCase(get()) }

    factory { IsBetaEnabledUseCase(get()) }

    factory { MessengerOnBoardingPreferencesImpl(get()) } bind MessengerOnBoardingPreferences::class

    // One definition answers lookups for both interfaces, but because it is a factory, each lookup
    // returns a different provider instance.
    factory { DefaultMessengerRootScreenProvider() } binds arrayOf(MessengerRootScreenProvider::class, navigation.ScreenStateProvider::class)

    factory { DefaultNotificationListScreenProvider() } binds arrayOf(NotificationListScreenProvider::class, navigation.DestinationProvider::class)

    factory { DefaultNotificationListContentProvider() } bind NotificationListContentProvider::class

    // Built once and shared by every object that resolves this type.
    single { messenger.data.XmppConnectivityClient() }

    // Needs one dependency of its own, and a new instance is made each time SessionLifecycle is
    // resolved.
    factory { navigation.MessengerSessionLifecycle(get()) } bind navigation.SessionLifecycle::class

    // Koin registers this single under its concrete type and also binds it to the interface, so
    // both lookups return the same object.
    single { MessengerUnreadServiceImpl() } bind MessengerUnreadService::class

    // Asking for the concrete type returns the same shared instance that MessengerUnreadService
    // consumers get, so the receiver and those consumers work on one object.
    single { ChatMessageReceiver(get<MessengerUnreadServiceImpl>()) }
    single { InAppNotificationBadgeServiceImpl(get(), get()) } bind InAppNotificationBadgeService::class

    // View models are declared as plain factories here, so each screen that resolves one gets a
    // fresh instance with five resolved dependencies.
    factory { ChatsListViewModel(get(), get(), get(), get(), get()) }
    factory { ChatViewModel(get(), get(), get(), get(), get()) }
    factory { MessengerPreferencesImpl(get()) } bind MessengerPreferences::class
    factory { ProfileViewModel(get(), get(), get(), get()) }

    factory { DefaultMessengerChatScreenProvider() } bind MessengerChatScreenProvider::class

    factory { LoadUserProfileUseCase(get()) }
    factory { ConnectToPartnerUseCase(get(), get()) }
    factory { BlockUserUseCase(get()) }
    factory { UnBlockUserUseCase(get()) }
    factory { RegisterUserUseCase(get(), get()) }

    factory { LoadMessengerConfigurationUseCase(get()) }
    // Takes no constructor arguments, so no lookup is made for it.
    factory { LoginUserUseCase() }

    // Each resolution yields a separate manager, so two callers do not share one.
    factory { XmppManager(get(), get(), get()) }

    factory { MessengerLogoutServiceImpl(get()) } bind MessengerLogoutService::class
}

/**
 * Retrofit builds a runtime proxy that implements MessengerApi from the annotations on its
 * methods.
 */
private fun provideMessengerAPIService(retrofit: Retrofit): MessengerApi =
    retrofit.create(MessengerApi::class.java)
