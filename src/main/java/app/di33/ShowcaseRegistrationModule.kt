/*
 * Registers ActionClickWrapper as a factory, resolving its constructor arguments from Koin.
 */
package app.di33

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal val ShowcaseRegistrationModule = module {
    factoryOf(::ActionClickWrapper) { }
}
