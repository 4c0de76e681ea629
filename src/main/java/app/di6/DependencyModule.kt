package app.di6

import org.koin.core.module.Module
import app.di5.ModuleDispatcher

/**
 * Holds one shared module, built once when this object is first accessed.
 */
object DependencyModule {
    // The module is created first and then filled in by the dispatcher.
    val instance: Module = Module().also { ModuleDispatcher(1).invoke(it) }
}
