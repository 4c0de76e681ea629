/*
 * Registers the tariff screens' dependencies with Koin, which builds each class from its
 * constructor by resolving arguments from the loaded modules. The order executor and content
 * holder are single shared instances; the use case and detail view model are rebuilt per request.
 */
@file:JvmName("TelcoTariffModuleKt")

package my.beeline.hub.di

import my.beeline.hub.domain.GetDashboardUseCase
import my.beeline.hub.feature.torlanix.api.TorlaNixOrderExecutor
import my.beeline.hub.ui.tariff.DefaultTorlaNixOrderExecutor
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder
import my.beeline.hub.ui.tariff.fragment.TariffDetailViewModel
import my.beeline.hub.ui.tariff.fragment.TariffListViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val telcoTariffModule: Module = module {
    // Also exposed as the executor interface that TariffDetailViewModel depends on
    singleOf(::DefaultTorlaNixOrderExecutor) { bind<TorlaNixOrderExecutor>() }

    // Every class that injects the holder receives the same instance.
    singleOf(::TariffAdditionalFreeContentHolder)

    factoryOf(::GetDashboardUseCase)

    // Registered with factoryOf rather than viewModelOf, so each lookup builds a new instance that
    // is not kept in an Android ViewModel store.
    factoryOf(::TariffDetailViewModel)
    viewModelOf(::TariffListViewModel)
}
