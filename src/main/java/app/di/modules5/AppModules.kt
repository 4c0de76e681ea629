package app.di.modules5

import org.koin.core.module.Module

/**
 * Definitions of DI modules
 */
object AppModules {
    /**
     * Only the kind 0 declarations are registered here. The module is filled once, when AppModules
     * is first accessed.
     */
    val module: Module = Module().also { ModuleDefinitions(0).invoke(it) }
}
