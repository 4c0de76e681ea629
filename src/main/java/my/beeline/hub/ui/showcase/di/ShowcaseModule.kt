/*
 * Builds the showcase Koin module lazily, without eagerly creating singletons at start.
 */
package my.beeline.hub.ui.showcase.di

import org.koin.core.module.Module
import org.koin.dsl.module

val showcaseModule: Module = module(
    createdAtStart = false,
    moduleDeclaration = ShowcaseModuleDefinition,
)
