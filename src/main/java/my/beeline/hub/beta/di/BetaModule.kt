/*
 * Koin factory: each injection builds a new BetaService over one preferences file.
 */
package my.beeline.hub.beta.di

import my.beeline.hub.beta.BetaService
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val betaModule: Module = module {
    factoryOf(::BetaService)
}
