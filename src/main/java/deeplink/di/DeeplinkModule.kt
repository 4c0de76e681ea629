/*
 * Registers the Koin bindings for the deeplink feature and the screen factories and account flags
 * its handlers use. Each get() resolves a constructor argument by its expected type, so every such
 * type must be bound in a loaded module. Factory bindings build a new object on each lookup.
 */
package deeplink.di

import deeplink2.DeeplinkDependencies
import app.auth6.ClientSource
import app.auth6.DeeplinkRouter
import app.di46.AppLinksProvider
import deeplink2.DeeplinkInteractor
import deeplink2.DeeplinkPathResolver
import deeplink2.DeeplinkPreferencesHolder
import my.beeline.hub.feature.deeplink.impl.DeeplinkConfig
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepositoryImpl
import my.beeline.hub.feature.deeplink.impl.DeeplinkViewModel
import my.beeline.hub.feature.deeplink.impl.DefaultDeeplinkComponentFactory
import app.navigation2.DeeplinkComponentFactory
import org.koin.dsl.bind
import navigation4.AccountSource
import network.AccountState
import app.tariff2.BeeSource
import navigation.MessageScreenFactory
import notification.di.ScreenFactory
import navigation.CategoryScreenFactory
import notification.di.NotificationsScreenFactory
import app.main.navigation.ContentDefaults
import accordion.ConfigFactory
import app.di30.NetworkProvider
import app.di.provider2.PaymentNetworkProvider
import settings.provider.ComponentProvider
import newsfeed.NewsfeedStore
import consumption.ModelProvider
import app.di27.CorePaymentDefinition
import di3.StoreFactory
import app.imei.SharedComponentProvider
import lormeno.ui.LormeNoFragmentFactory
import app.config3.OdpSettings
import app.config3.OdpSettingsImpl
import navigation4.Screen
import settings.SettingsConfig
import my.beeline.hub.navigation.SettingsScreen
import logging.ServiceLogger
import apikey.ApiKeyProvider
import forte.card.ForteCardScreen
import factory.StringEntityFactory
import org.koin.dsl.module

/**
 * Koin модуль feature deeplink.
 */
object DeeplinkModule {

    /**
     * Every binding except the URL factory is a factory, so each injection builds a new instance;
     * only DeeplinkConfig, AccountState and BeeSource are singles.
     */
    val module = module {
        factory<DeeplinkRepository> {
            DeeplinkRepositoryImpl(get())
        }

        // The bind clause also registers this definition under DeeplinkComponentFactory, so
        // lookups by either type reach it.
        factory {
            DefaultDeeplinkComponentFactory(
                get(),
                get()
            )
        } bind DeeplinkComponentFactory::class

        factory {
            DeeplinkPathResolver(
                get()
            )
        }

        // Nineteen arguments, each inferred from its parameter position, so a change in the
        // constructor's parameter count needs a matching change in the number of get() calls.
        factory<ClientSource> {
            AppLinksProvider(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }

        factory { DeeplinkRouter(get()) }

        factory {
            DeeplinkInteractor(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        factory { DeeplinkPreferencesHolder(get()) }

        factory { DeeplinkDependencies(get(), get()) }

        factory { DeeplinkViewModel.Dependencies(get(), get()) }

        single { DeeplinkConfig() }

        // The app.deeplink2 handlers' account flags and screen factories.
        single<AccountState> { AccountSource(get()) }
        single { BeeSource() }
        factory<MessageScreenFactory> { ScreenFactory() }
        factory<CategoryScreenFactory> { NotificationsScreenFactory() }
        factory<ContentDefaults> { ConfigFactory() }
        factory<NetworkProvider> { PaymentNetworkProvider() }
        // CorePaymentDefinition(2) is invoked with the current scope and parameters, and its
        // result is cast to NewsfeedStore before being returned as the ComponentProvider.
        factory<ComponentProvider> { CorePaymentDefinition(2)(this, it) as NewsfeedStore }
        // The StoreFactory instance is passed as the definition itself, so Koin calls it with the
        // scope and parameters on each lookup.
        factory<ModelProvider>(definition = StoreFactory())
        // The lambda builds a new LormeNoFragmentFactory each time it runs.
        factory { SharedComponentProvider { LormeNoFragmentFactory() } }
        factory<OdpSettings> { OdpSettingsImpl(get(), get()) }
        // Each getConfig call on this anonymous object returns a new SettingsScreen.
        factory<SettingsConfig> { object : SettingsConfig { override fun getConfig(): Screen = SettingsScreen() } }
        factory<ServiceLogger> { StringEntityFactory() }
        // The MFS-card link's screen, the card screen (`SimplyFrameLayout` opens it too).
        factory<ApiKeyProvider> { object : ApiKeyProvider { override fun getApiKey(): Screen = ForteCardScreen() } }
    }
}
