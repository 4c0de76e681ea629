package app.di31

import app.di10.ModuleConfigurator
import org.koin.dsl.module

/**
 * The module's declarations are supplied by ModuleConfigurator(7) rather than written inline.
 */
val appModule = module { ModuleConfigurator(7)(this) }
