/*
 * Koin module that registers three factory definitions, so each lookup builds a new instance.
 */
package app.di45

import my.beeline.hub.feature.root.api.RootComponent
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val module: Module = module {
    // The binding makes lookups of RootComponent.RootComponentFactory resolve to this definition
    // too.
    factory(definition = RootViewModelFactory()) bind RootComponent.RootComponentFactory::class
    factory(definition = RootScreenFactory())
    factory(definition = ServiceDescriptionFactory())
}
