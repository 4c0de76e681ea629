/*
 * Koin module building a new ServicesHolder per request, resolving constructor arguments by type.
 */
package app.di33

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val ServicesModule = module {
    factoryOf(::ServicesHolder) { }
}
