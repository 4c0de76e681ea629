/*
 * Registers PerformanceTracer as a Koin singleton that is built eagerly when the container starts,
 * not on first injection.
 */
package app.di23

import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.performance.PerformanceTracer

object DiModule {
    val module: Module = module {
        singleOf(::PerformanceTracer) { createdAtStart() }
    }
}
