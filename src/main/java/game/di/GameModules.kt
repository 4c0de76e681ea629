/*
 * Registers Koin factory bindings for the subscription, B2B service description, scan flow and
 * service-connect screens. Each `get()` is resolved from the Koin graph when the factory runs,
 * with its type taken from the constructor parameter it fills. Two parameter bundles,
 * `ViewModelParams` and `ConnectParams`, are bound as types of their own, so later factories
 * receive them through `get()`. If no definition matches a requested type, Koin throws at that
 * moment.
 */
package game.di

import app.b2b.description.B2BServiceDescriptionViewModel
import app.subscription.SubscriptionRepository
import connect.ServicesConnectViewModel
import valvono.di.DefaultB2BServiceDescriptionComponent
import valvono.di.ScanFlowFactory
import app.factory2.NewsFeedRepositoryDef
import org.koin.dsl.module
import subscription.screen.ServiceInfoFactory
import subscription.ui.DefaultSubscriptionContentProvider
import subscription.ui.SubscriptionComponent
import subscription.ui.SubscriptionViewModel

object GameModules {

    /**
     * `factory` builds a fresh instance on every request, so two consumers never share one
     * repository, view model or component.
     */
    val gameModule = module {
        factory { NewsFeedRepositoryDef() }

        factory { SubscriptionRepository(get()) }

        factory {
            SubscriptionComponent(
                componentContext = get()
            )
        }

        factory {
            SubscriptionViewModel(
                timeUtils = get(),
                preferences = get(),
                navigator = get(),
                connectOrderApi = get(),
                mainScreenProvider = get(),
                mainRouter = get()
            )
        }

        factory { DefaultSubscriptionContentProvider() }

        // Each of the two factories below that asks for `ViewModelParams` gets its own newly built
        // bundle, and it resolves its six dependencies again.
        factory {
            B2BServiceDescriptionViewModel.ViewModelParams(
                timeUtils = get(),
                preferences = get(),
                connectOrderApi = get(),
                mainScreenProvider = get(),
                paramProvider = get(),
                mainRouter = get()
            )
        }

        factory {
            ScanFlowFactory(
                viewModelParams = get()
            )
        }

        factory {
            DefaultB2BServiceDescriptionComponent(
                componentContext = get(),
                viewModelParams = get()
            )
        }

        // `ServiceInfoFactory` receives this bundle by type, so exactly one `ConnectParams`
        // definition may exist in the loaded graph.
        factory {
            ServicesConnectViewModel.ConnectParams(
                timeUtils = get(),
                navigator = get()
            )
        }

        factory {
            ServiceInfoFactory(
                connectParams = get()
            )
        }
    }
}
