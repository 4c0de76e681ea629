/*
 * Registers with Koin how to build the app's dashboard, header, services, limits and
 * account-screen objects, using only constructor injection. Each get() asks the container for one
 * constructor argument, with Kotlin inferring the type from the parameter it fills. So every such
 * type must be defined in some loaded module, or resolving that object fails when it is requested.
 * The factory entries build a new instance on each request, while the single entries build one
 * shared instance.
 */
package app.di5

import weldetec.changepassword.ChangePasswordViewModel
import app.dashboard.agnostic.ConsentUseCase
import dashboard.BalanceRepository
import dashboard.DashboardActions
import dashboard.WeldeTecActions
import dashboard.HomeActionHandler
import dashboard.RepositoryBundle
import dashboard.SubscriptionRepository
import dashboardui.DashboardViewModel
import app.state2.DefaultState
import app.dashboard4.HeaderViewModel
import app.dashboard4.OfferItemMapper
import app.dashboard4.ServiceUseCase
import app.detailing.component.CacheStore
import app.dashboard.weldetec.WeldeTecViewModel
import limits.LimitsComponent
import org.koin.dsl.module
import services.ServicesViewModel
import app.shop.model.ScreenDependencies

internal object AppModules {

    /**
     * Evaluated once, when the object is first used; building the module only records these
     * definitions, and no instance is created until one is resolved.
     */
    val module = module {
        factory {
            WeldeTecActions(get(), get(), get(), get(), get())
        }

        factory {
            HomeActionHandler(get(), get(), get())
        }

        factory {
            ServiceUseCase(get(), get(), get())
        }

        factory {
            DefaultState()
        }

        factory {
            // Eleven arguments, each resolved by the type of the parameter it fills, so reordering
            // constructor parameters of different types needs no change here.
            HeaderViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        factory {
            CacheStore(get())
        }

        factory {
            IssuerLambda(get(), get(), get(), get())
        }

        factory {
            AddressSelectionViewModel(get(), get(), get())
        }

        factory {
            WeldeTecViewModel(get(), get(), get(), get(), get(), get())
        }

        factory {
            ChangePasswordViewModel(get(), get(), get())
        }

        factory {
            OfferItemMapper(get())
        }

        factory {
            ConsentUseCase(get())
        }

        factory {
            DashboardViewModel.Factory(get(), get(), get(), get(), get())
        }

        factory {
            ScreenDependencies(get(), get(), get(), get(), get())
        }

        factory {
            LimitsComponent.Dependencies(get(), get(), get(), get(), get(), get(), get())
        }

        factory {
            SubscriptionRepository(get(), get(), get())
        }

        factory {
            ServicesViewModel.Factory(get(), get(), get(), get(), get(), get())
        }

        // Created on its first request and then reused, so any factory-built dependency it
        // receives is captured for as long as the container lives.
        single {
            DashboardActions(get(), get(), get(), get())
        }

        single {
            BalanceRepository(get(), get(), get(), get(), get(), get())
        }

        single {
            RepositoryBundle(get(), get(), get(), get())
        }
    }
}
