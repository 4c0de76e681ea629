/*
 * Registers the Koin dependency graph for the fix-diagnostics feature: an API client, shared
 * state, repositories, use cases and view models, all declared inside one named scope. Each
 * definition's dependencies are resolved by type with get(), chaining the API and state into
 * repositories, then use cases, then view models. Because the definitions are scoped, they resolve
 * only from a scope created with FIX_DIAGNOSTICS_SCOPE, and their instances live until that scope
 * is closed.
 */
package my.beeline.android.syritro.di

import my.beeline.android.syritro.api.SyriTroApi
import my.beeline.android.syritro.data.SyriTroState
import my.beeline.android.syritro.features.block.data.SyriTroBlockRepository
import my.beeline.android.syritro.features.block.data.SyriTroBlockRepositoryImpl
import my.beeline.android.syritro.features.block.domain.SyriTroBlockUseCase
import my.beeline.android.syritro.features.block.ui.SyriTroBlockViewModel
import my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepository
import my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepositoryImpl
import my.beeline.android.syritro.features.diagnostic.domain.SyriTroProcessUseCase
import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel
import my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepository
import my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepositoryImpl
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderCreateUseCase
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderDateTimeUseCase
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderUseCase
import my.beeline.android.syritro.features.orders.domain.SyriTroOrdersUseCase
import my.beeline.android.syritro.features.orders.ui.SyriTroOrderDateTimeViewModel
import my.beeline.android.syritro.features.orders.ui.SyriTroOrderDetailsViewModel
import my.beeline.android.syritro.features.orders.ui.SyriTroOrdersViewModel
import my.beeline.android.syritro.features.problem.ui.SyriTroProblemViewModel
import my.beeline.android.syritro.features.recommendations.SyriTroRecommendationsViewModel
import my.beeline.android.syritro.features.trafficcompensation.domain.SyriTroRequestTrafficCompensationUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier that identifies the scope; callers must create a scope with this same qualifier to
 * obtain any definition below.
 */
val FIX_DIAGNOSTICS_SCOPE = named("fix_diagnostics_scope")

val syriTroModule = module {
    // All fix diagnostics dependencies live in a dedicated scope
    scope(FIX_DIAGNOSTICS_SCOPE) {
        scoped { provideSyriTroApi(get()) }
        // Being scoped, each scope instance holds one SyriTroState, so everything resolving it
        // from the same scope sees the same object, and a new scope starts with a fresh one.
        scoped { SyriTroState() }
        scoped<SyriTroProcessRepository> { SyriTroProcessRepositoryImpl(get(), get()) }
        scoped<SyriTroBlockRepository> { SyriTroBlockRepositoryImpl(get(), get()) }
        scoped<SyriTroOrdersRepository> { SyriTroOrdersRepositoryImpl(get(), get()) }
        scoped { SyriTroProcessUseCase(get()) }
        scoped { SyriTroOrdersUseCase(get()) }
        scoped { SyriTroRequestTrafficCompensationUseCase(get()) }
        scoped { SyriTroOrderCreateUseCase(get()) }
        scoped { SyriTroOrderDateTimeUseCase(get()) }
        scoped { SyriTroOrderUseCase(get()) }
        scoped { SyriTroBlockUseCase(get()) }

        // viewModelOf resolves each constructor parameter by type, so a view model added here
        // needs every parameter type to be resolvable from this scope.
        viewModelOf(::SyriTroBlockViewModel)
        viewModelOf(::SyriTroRecommendationsViewModel)
        viewModelOf(::SyriTroProcessViewModel)
        viewModelOf(::SyriTroProblemViewModel)
        viewModelOf(::SyriTroOrdersViewModel)
        viewModelOf(::SyriTroOrderDateTimeViewModel)
        viewModelOf(::SyriTroOrderDetailsViewModel)
    }
}

/**
 * Retrofit generates the SyriTroApi implementation from the interface; because the result is
 * scoped, this runs once per scope instance.
 */
private fun provideSyriTroApi(retrofit: Retrofit): SyriTroApi =
    retrofit.create(SyriTroApi::class.java)
