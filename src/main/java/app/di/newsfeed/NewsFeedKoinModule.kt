/*
 * Registers the Koin factories for the IMEI status flow. ImeiStatusChecker is built from a
 * Requester and Preferences and then goes into the LormeNoViewModel dependency bundle, which the
 * view-model factory and the LormeNoHost component both draw on. Every binding is a factory, so
 * each get() builds a new object and no state is shared between consumers.
 */
package app.di.newsfeed

import my.beeline.hub.navigation.Router
import app.providers.MainScreenProvider
import com.arkivanov.decompose.ComponentContext
import app.delegate.LegalizationApi
import app.delegate.Requester
import app.delegate.RequesterDelegate
import imei.ImeiStatusChecker
import lormeno.ui.LormeNoHost
import lormeno.ui.LormeNoViewModel
import lormeno.ui.ImeiStateFactory
import lormeno.ui.ImeiViewModelFactory
import localization.ResourceProvider
import my.beeline.hub.data.preferences.Preferences
import org.koin.dsl.module

internal object NewsFeedKoinModule {

    val koinModule = module {
        factory {
            ImeiStatusChecker(
                get<Requester>(),
                get<Preferences>(),
            )
        }

        // Each collaborator is resolved into a local before the bundle is built. Koin throws at
        // resolution time if any of these types has no definition in the loaded modules.
        factory {
            val resourceProvider: ResourceProvider = get()
            val imeiStatusChecker: ImeiStatusChecker = get()
            val mainScreenProvider: MainScreenProvider = get()
            val router: Router = get()

            LormeNoViewModel.Dependencies(
                resourceProvider = resourceProvider,
                imeiStatusChecker = imeiStatusChecker,
                mainScreenProvider = mainScreenProvider,
                router = router,
            )
        }

        factory {
            RequesterDelegate(get<LegalizationApi>())
        }

        factory {
            ImeiStateFactory()
        }

        // The dependencies argument is resolved from the parameter's declared type, so the factory
        // receives a freshly built object on each injection.
        factory {
            ImeiViewModelFactory(
                dependencies = get()
            )
        }

        // This definition needs a ComponentContext in the graph, and each injection creates a
        // separate host.
        factory {
            LormeNoHost(
                componentContext = get<ComponentContext>(),
                dependencies = get(),
            )
        }
    }
}
