/*
 * Koin module that wires the mobile ID login screen and the services it needs. Most entries are
 * factories, so each injection creates a new instance. SelfServiceInteractor is a single and is
 * shared. Constructor arguments come from get(), resolved by type or by a named qualifier. Any
 * type or qualifier that no loaded module registers therefore fails at injection time, not at
 * startup.
 */
package app.di34

import mobileid.login.ChromeTabOpenerFactoryImpl
import mobileid.login.LoginViewModel
import app.mobileid.di.AuthUrlBuilder
import my.beeline.hub.feature.mobileid.api.UrlBuilder
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.phone2.GetMyNumberHolder
import app.phone2.PhoneLookup
import app.network4.ApiErrorMapper
import app.obtetec.LsFlowDestination
import app.presentation.NotificationStore
import app.screens3.NamedScreen
import app.selfservice.interactor.SelfServiceInteractor
import compose2.SourceProvider
import mobileid.login.LoginView
import mobileid.login.MobileIdViewModelFactory
import org.koin.core.qualifier.named
import provider.Provider
import providers.ProviderHolderFactory
import tracking.AnalyticsTracker
import app.phone2.PhoneSource
import my.beeline.hub.di.MyNumberClientModuleConst
import my.beeline.hub.ui.login.domain.GetNumberUseCase

val featureModule = module {
    factory {
        ChromeTabOpenerFactoryImpl(get(), get())
    }
    factory {
        // Each get() takes its type from the matching LoginViewModel constructor parameter, so the
        // number of get() calls must equal the parameter count.
        LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // What the root's login screen (mobileid.login.LoginFragment) and its view model take.
    factory<LoginView.ViewModelFactory> { MobileIdViewModelFactory(get<ChromeTabOpenerFactoryImpl>()) }
    factory { ApiErrorMapper(get()) }
    // Created once on first request and then reused. Both repositories are looked up by qualifier
    // names that must match their own registrations.
    single { SelfServiceInteractor(get(named("startSelfServiceRepo")), get(named("selfServiceAuthDaoV2"))) }
    // Every request for AnalyticsTracker gets a NamedScreen fixed to the screen name given here.
    factory<AnalyticsTracker> { NamedScreen(get(), "welcome_sv") }
    // The lambda implements SourceProvider and creates a new LsFlowDestination each time it is
    // invoked.
    factory<SourceProvider> { SourceProvider { LsFlowDestination() } }
    factory<NotificationStore> { ProviderHolderFactory() }
    // The API is resolved through a named qualifier constant, so it must be registered under that
    // exact name.
    factory<PhoneSource> { GetNumberUseCase(get(named(MyNumberClientModuleConst.MyNumberApi))) }
    factory {
        PhoneLookup(get())
    }
    factory {
        GetMyNumberHolder(get())
    }
    // Registers AuthUrlBuilder under the UrlBuilder interface, so consumers asking for UrlBuilder
    // get a new AuthUrlBuilder each time.
    factoryOf(::AuthUrlBuilder) bind UrlBuilder::class
}
