/*
 * Declares a Koin module that wires the web screen: caches for customer info and cookie settings,
 * their updaters, cookie and domain helpers, use cases and the WebViewModel. Caches, async
 * updaters and the share manager are shared singletons, while the other classes are factories
 * built anew on each lookup.
 */
@file:JvmName("WebModuleKt")

package my.beeline.hub.di

import my.beeline.hub.network.API
import my.beeline.hub.ui.web.WebViewModel
import my.beeline.hub.ui.web.cookies.CookieSettingsAsyncCacheUpdater
import my.beeline.hub.ui.web.cookies.CookieSettingsCache
import my.beeline.hub.ui.web.cookies.CookieSettingsCacheUpdater
import my.beeline.hub.ui.web.cookies.CookieStringFactory
import my.beeline.hub.ui.web.cookies.UrlCookieSettingsResolver
import my.beeline.hub.ui.web.cookies.WebViewCookieManager
import my.beeline.hub.ui.web.customerInfo.CustomerInfoAsyncCacheUpdater
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCache
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCacheUpdater
import my.beeline.hub.ui.web.domain.UpdateCookieSettingsCacheUseCase
import my.beeline.hub.ui.web.domain.UpdateCustomerInfoCacheUseCase
import my.beeline.hub.ui.web.domain.WebUseCases
import my.beeline.hub.ui.web.share.WebShareManagerImpl
import my.beeline.hub.ui.web.utils.WebViewDomainChecker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

val webModule = module {

    // createdAtStart builds this singleton when Koin starts rather than at its first lookup.
    single { CustomerInfoCache(get(), get()) }.withOptions { createdAtStart() }

    // A fresh updater is made for each injection; get<API>() names the type its first argument
    // needs.
    factory { CustomerInfoCacheUpdater(get<API>(), get()) }

    single { CustomerInfoAsyncCacheUpdater(get()) }

    single { CookieSettingsCache(get(), get()) }.withOptions { createdAtStart() }

    factory { CookieSettingsCacheUpdater(get<API>(), get()) }

    single { CookieSettingsAsyncCacheUpdater(get()) }

    factory { UrlCookieSettingsResolver(get()) }

    factory { WebViewDomainChecker(get()) }

    // Each of the five arguments is resolved by type from the Koin graph.
    factory { CookieStringFactory(get(), get(), get(), get(), get()) }

    factory { WebViewCookieManager(get(), get(), get()) }

    single { WebShareManagerImpl(get(), get()) }.withOptions { createdAtStart() }

    factory { UpdateCustomerInfoCacheUseCase(get(), get(), get()) }

    factory { UpdateCookieSettingsCacheUseCase(get(), get()) }

    factory { WebUseCases(get(), get()) }

    // All nine arguments are resolved by type when the ViewModel is created, so a missing
    // definition fails there.
    viewModel { WebViewModel(get(), get(), get(), get(),get(), get(), get(), get(), get()) }
}
