/*
 * Koin definitions for the stub feature: one shared StubInterceptor, also exposed through
 * StubInterceptorProvider, with a new StubImpl bound as StubApi and a new StubViewModel on each
 * lookup.
 */
package my.beeline.hub.feature.stub.impl.di

import my.beeline.hub.feature.api.StubApi
import my.beeline.hub.feature.api.StubInterceptorProvider
import my.beeline.hub.feature.stub.impl.StubImpl
import my.beeline.hub.feature.stub.impl.ui.StubViewModel

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val stubModule = module {
    // A singleton, so every get() returns one interceptor instance.
    single<StubInterceptor> {
        StubInterceptor(
            router = get(),
            stubApi = get(),
            gson = get(),
        )
    }

    singleOf(::StubInterceptorProviderImpl) { bind<StubInterceptorProvider>() }

    factoryOf(::StubImpl) { bind<StubApi>() }

    factoryOf(::StubViewModel)
}
