/*
 * Wires showcase dependencies. The catalog state observer is one shared instance, while the
 * session store, view models, preferences and observer wrappers are created anew on every
 * resolution.
 */
package app.di33

import app.banner.SessionStore
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import org.koin.core.module.Module
import org.koin.dsl.module
import showcase.ObserverAdapter
import showcase.ObserverBridge
import showcase.ObserverState
import showcase.ShowcasePreferences
import showcase.ShowcaseViewModel
import app.navigation4.MainShowcaseViewModel

internal object ShowcaseModule {
    val module: Module = module {
        single { ShowcaseCatalogStateObserver() }

        factory {
            // The explicit type makes Koin resolve Preferences here; the other argument is
            // inferred from SessionStore's constructor.
            val preferences: Preferences = get()
            SessionStore(get(), preferences)
        }

        factory { ShowcaseViewModel(get(), get(), get(), get()) }

        factory { MainShowcaseViewModel(get(), get(), get()) }

        factory { ShowcasePreferences(get(), get()) }
        factory { ObserverBridge(get()) }
        factory { ObserverAdapter(get()) }
        factory { ObserverState(get()) }
    }
}
