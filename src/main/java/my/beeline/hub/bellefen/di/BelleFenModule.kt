/*
 * Registers the BelleFen parts in Koin and includes AppModule's definitions. BelleFenReporterImpl
 * is a singleton bound to BelleFenReporter, and its BelleFenApi argument resolves to the singleton
 * declared below.
 */
package my.beeline.hub.bellefen.di

import injection.AppModule
import my.beeline.hub.bellefen.BelleFenApi
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.bellefen.BelleFenReporterImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

val belleFenModule = module {
    includes(AppModule.module)
    singleOf(::BelleFenReporterImpl) { bind<BelleFenReporter>() }

    single<BelleFenApi> {
        provideApi(get())
    }
}

/**
 * Retrofit builds the implementation of the interface's annotated methods at run time from the
 * Retrofit instance that Koin injects.
 */
private fun provideApi(retrofit: Retrofit): BelleFenApi =
    retrofit.create(BelleFenApi::class.java)
