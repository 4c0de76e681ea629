package app.di45

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition is a factory, so every lookup builds a new instance.
 */
public val module: Module = module {
    factory(definition = RootViewModelFactory())
    factory(definition = RootScreenFactory())
    factory(definition = ServiceDescriptionFactory())
}
