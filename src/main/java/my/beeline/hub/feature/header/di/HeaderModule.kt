/*
 * Registers the header feature's dependencies with Koin: the bonus API, mapper, repository and
 * refresh observer feed the header use cases, which are bundled into HeaderUseCases for the
 * HeaderViewModel. Definitions marked single share one instance per Koin context, so the
 * repository's memory cache and the refresh observer are common to every consumer, while factory
 * definitions build a fresh object on each lookup.
 */
package my.beeline.hub.feature.header.di

import app.auth.api.AuthSession
import my.beeline.hub.feature.header.HeaderViewModel
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.HeaderContentProvider
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver
import my.beeline.hub.feature.header.data.BonusApi
import my.beeline.hub.feature.header.data.BonusRepository
import my.beeline.hub.feature.header.data.DefaultBonusRefreshObserver
import my.beeline.hub.feature.header.data.MemoryCacheApiBonusRepository
import my.beeline.hub.feature.header.data.mapper.BonusDtoMapper
import my.beeline.hub.feature.header.domain.HeaderAnalytics
import my.beeline.hub.feature.header.domain.HeaderGetAccountUseCase
import my.beeline.hub.feature.header.domain.HeaderGetBonusInfoUseCase
import my.beeline.hub.feature.header.domain.HeaderGetRefreshesUseCase
import my.beeline.hub.feature.header.domain.HeaderNavigateToAccountsUseCase
import my.beeline.hub.feature.header.domain.HeaderNavigateToClickDataUseCase
import my.beeline.hub.feature.header.domain.HeaderUseCases
import my.beeline.hub.feature.header.api.di.HeaderAnalyticsKeyProvider
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

val headerModule = module {
    single { provideSimplyBonusesApi(get()) }
    factory { BonusDtoMapper() }
    single {
        MemoryCacheApiBonusRepository(
            get(),
            get(),
        )
    }.bind<BonusRepository>()
    // One observer instance is bound to two types, so whatever is reached as AuthSession is the
    // same object consumers get as BonusRefreshObserver.
    single { DefaultBonusRefreshObserver() } binds arrayOf(BonusRefreshObserver::class, AuthSession::class)

    factory { HeaderAnalytics(get(), get()) }

    factory { HeaderGetAccountUseCase(get()) }
    factory { HeaderGetBonusInfoUseCase(get(), get(), get()) }
    factory { HeaderGetRefreshesUseCase(get()) }
    factory { HeaderNavigateToClickDataUseCase(get()) }
    factory { HeaderNavigateToAccountsUseCase(get(), get()) }

    factory { HeaderUseCases(get(), get(), get(), get(), get()) }
    factory { HeaderViewModel(get(), get()) }

    factory { DefaultHeaderComponent(get()) }.bind<HeaderComponent>()
    // Screens of the other version ask for a factory: their credentials carry the analytics keys (login = bonus click, password = account click).
    factory<HeaderComponent.ComponentFactory> {
        // The third factory argument is ignored; the context and the built key provider are passed
        // as injection parameters to the component lookup, which Koin resolves from the registered
        // HeaderComponent binding.
        HeaderComponent.ComponentFactory { context, keys, _ ->
            get { parametersOf(context, object : HeaderAnalyticsKeyProvider { override val accountClick = keys.password; override val bonusClick = keys.login }) }
        }
    }
    factory { DefaultHeaderContentProvider() }.bind<HeaderContentProvider>()
}

/**
 * Needs a Retrofit instance resolvable in the graph; Retrofit builds the BonusApi implementation
 * from the interface's annotations.
 */
fun provideSimplyBonusesApi(retrofit: Retrofit): BonusApi =
    retrofit.create(BonusApi::class.java)
