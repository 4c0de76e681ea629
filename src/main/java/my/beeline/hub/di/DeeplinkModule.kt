package my.beeline.hub.di

import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepositoryImpl
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.ui.deeplink.DeeplinkViewModel
import my.beeline.hub.ui.deeplink.domain.GetNestedDeeplinkUseCase
import my.beeline.hub.ui.deeplink.domain.HandleDeeplinkUseCase
import my.beeline.hub.ui.deeplink.domain.ResolveDeeplinkScreenUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin module wiring deeplink handling; DeeplinkHolder is a single so every consumer shares one
 * stored deeplink, while use cases and the repository are factories created fresh per injection.
 */
val deeplinkModule = module {

    // holder to store deeplink info
    singleOf(::DeeplinkHolder)

    factoryOf(::ResolveDeeplinkScreenUseCase)
    factoryOf(::GetNestedDeeplinkUseCase)

    // helps to process deeplink and decide where to go next based on auth state and deeplink object
    factoryOf(::HandleDeeplinkUseCase)
    // Consumers must ask for DeeplinkRepository; the impl type alone is also resolvable, each
    // request yielding a new instance.
    factoryOf(::DeeplinkRepositoryImpl) { bind<DeeplinkRepository>() }

    viewModelOf(::DeeplinkViewModel)
}
