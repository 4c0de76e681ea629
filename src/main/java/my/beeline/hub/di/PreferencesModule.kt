/*
 * Registers the app's preference stores with Koin so that other components can get them by
 * interface type. Most stores are singletons, so every consumer shares one instance. The Tutorial
 * repository is the exception and is built fresh on each request. Two stores are built eagerly
 * when the container starts. Every other store is built on first request. Gson and Application are
 * not declared here, so a loaded module or the Koin Android context must supply them.
 */
package my.beeline.hub.di

import my.beeline.hub.data.preferences.service.ServiceAgreementPreferences
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferencesImpl
import android.app.Application
import com.google.gson.Gson
import app.account.AccountInfo2
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.accountprefs.AccountPreferences
import my.beeline.hub.data.preferences.ChatPreferences
import my.beeline.hub.data.preferences.ChatPreferencesImpl
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.preferences.ChatTokenPreferences
import my.beeline.hub.data.preferences.CookiePreferences
import my.beeline.hub.data.preferences.CookiePreferencesImpl
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.WeldeTecPreferencesImpl
import my.beeline.hub.data.preferences.MainAuthPreferences
import my.beeline.hub.data.preferences.MainAuthPreferencesImpl
import my.beeline.hub.data.preferences.NotificationPermissionPreferences
import my.beeline.hub.data.preferences.NotificationPermissionPreferencesImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.preferences.SelfServicePreferencesImpl
import my.beeline.hub.data.preferences.TelcoPreferences
import my.beeline.hub.data.preferences.TelcoPreferencesImpl
import my.beeline.hub.data.tutorial.TutorialPreferences
import my.beeline.hub.data.tutorial.TutorialRepository
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.EnvironmentPreferences
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * These provider functions receive their dependencies from Koin's get() calls. Each call is
 * resolved by the parameter type at the call site.
 */
fun providePreferences(app: Application, gson: Gson): Preferences =
    PreferencesImpl(app, gson)

/**
 * This takes the shared Preferences instance, so anywhere this provider is used, a Preferences
 * definition must also be loaded.
 */
fun provideAuthPreferences(app: Application, pref: Preferences): SelfServicePreferences =
    SelfServicePreferencesImpl(app, pref)

fun provideCookiePreferences(app: Application, gson: Gson): CookiePreferences =
    CookiePreferencesImpl(app, gson)

fun provideWeldeTecPreferences(app: Application): WeldeTecPreferences =
    WeldeTecPreferencesImpl(app)

val preferencesModule = module {
    // Preferences is a singleton, so the stores built from it below all get this same instance.
    single { providePreferences(get(), get()) }

    // createdAtStart makes Koin build this instance when the container starts, not on first
    // request. bind also makes it available as EnvironmentPreferences.
    singleOf(::AndroidEnvironmentPreferences) {
        createdAtStart()
        bind<EnvironmentPreferences>()
    }

    single { provideCookiePreferences(get(), get()) }

    single { provideWeldeTecPreferences(get()) }

    // factory gives each get() a new TutorialPreferences. The singles around it hand out one
    // shared object instead.
    factory<TutorialRepository> { TutorialPreferences(get()) }

    single<MainAuthPreferences> { MainAuthPreferencesImpl(get()) }

    single<ChatTokenHolder> { ChatTokenPreferences(get()) }

    single<ChatPreferences> { ChatPreferencesImpl(get()) }

    single<AccountHolder> { AccountPreferences(get()) }

    // single keeps one AccountInfo2 for the whole container, so every PaymentDependencies and the
    // favourites settings (TopActionsRepository, FavoriteSettingsViewModel) share the same account data.
    single {
        // The explicit type arguments pick the Preferences and WeldeTecPreferences singletons
        // declared above.
        AccountInfo2(
            preferences = get<Preferences>(),
            weldeTecPreferences = get<WeldeTecPreferences>(),
        )
    }

    single<NotificationPermissionPreferences> { NotificationPermissionPreferencesImpl(get()) }

    single<ServiceAgreementPreferences> { ServiceAgreementPreferencesImpl(get()) }

    // This store is also built eagerly and bound to its interface, in the same way as the
    // environment store.
    singleOf(::TelcoPreferencesImpl) {
        createdAtStart()
        bind<TelcoPreferences>()
    }
}

/**
 * This module declares no Preferences of its own, so it only resolves when loaded together with
 * preferencesModule.
 */
val authPreferencesModule = module {
    single { provideAuthPreferences(get(), get()) }
}
