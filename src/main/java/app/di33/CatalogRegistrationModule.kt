/*
 * Registers ActivateViewModel with Koin, built anew on each request.
 */
package app.di33

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal val CatalogRegistrationModule = module {
    factoryOf(::ActivateViewModel) { }
}
