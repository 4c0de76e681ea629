package app.di6

import app.di5.ModuleDispatcher

/**
 * Holds one shared module, built once when this object is first accessed.
 */
object DependencyModule {
    // The module is created first and then filled in by the dispatcher.
    val instance: YI.a_2 = YI.a_2(0).also { ModuleDispatcher(1).invoke(it) }
}
