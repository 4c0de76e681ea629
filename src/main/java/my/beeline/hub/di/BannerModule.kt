/*
 * Registers the banner feature's Koin bindings. The show checker is one shared instance, while the
 * use cases, the repository and the two Retrofit-created API interfaces are rebuilt on each
 * resolution, with constructor arguments matched by type.
 */
package my.beeline.hub.di

import my.beeline.hub.coredata.api.BannerApi
import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.banner.BannerRepositoryImpl
import my.beeline.hub.domain.BelleFenCallbackUseCase
import my.beeline.hub.domain.BannerShowChecker
import my.beeline.hub.domain.GetBannersUseCase
import my.beeline.hub.network.BelleFenCallbackApi
import org.koin.dsl.module
import retrofit2.Retrofit

val bannerModule = module {
    // A single keeps one BannerShowChecker for the container's lifetime, unlike the factories
    // below, which build a new object on every get().
    single { BannerShowChecker() }
    factory { GetBannersUseCase(get(), get(), get()) }
    factory { BelleFenCallbackUseCase(get(), get()) }

    factory<BannerRepository> {
        BannerRepositoryImpl(get())
    }

    factory {
        provideBannerApiService(get())
    }
    factory { get<Retrofit>().create(BelleFenCallbackApi::class.java) }
}

private fun provideBannerApiService(retrofit: Retrofit): BannerApi =
    retrofit.create(BannerApi::class.java)
