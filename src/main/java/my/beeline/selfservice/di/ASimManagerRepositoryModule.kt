/*
 * Registers the ASimManager repository, which is built on the named API from aSimManagerModule and
 * a result wrapper resolved by type, along with the interactor that the view model depends on.
 * Both are factories, so every lookup builds a new instance.
 */
package my.beeline.selfservice.di

import my.beeline.selfservice.ASimManagerRepository
import my.beeline.selfservice.ASimManagerRepositoryImpl
import my.beeline.selfservice.RetrofitResultWrapper
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.network.ASimManagerApi
import org.koin.core.qualifier.named
import org.koin.dsl.module

val aSimManagerRepositoryModule = module {
    factory {
        provideASimManagerRepository(
            api = get(named(ASimManagerModuleConst.ASIM_MANAGER_API)),
            wrapper = get()
        )
    }

    // The six arguments are positional, so their order must follow the ASimManagerInteractor
    // constructor; three are looked up by qualifiers declared in other modules.
    factory {
        ASimManagerInteractor(
            get(), get(), get(named("selfServiceCacheProvider")), get(named("selfServiceIdDataDao")),
            get(named("selfServiceCSADataDao")), get()
        )
    }
}

private fun provideASimManagerRepository(
    api: ASimManagerApi,
    wrapper: RetrofitResultWrapper
): ASimManagerRepository = ASimManagerRepositoryImpl(api, wrapper)
