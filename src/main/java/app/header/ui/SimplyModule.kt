/*
 * Declares the Koin module for the Simply screen, which registers each factory class of this
 * package as a factory definition, so every injection gets a new instance.
 */
package app.header.ui

import my.beeline.hub.data.repository.velviVia.SimplyActionsRepository
import org.koin.dsl.module

val simplyModule = module {
    factory(definition = SimplyPageFactory())
    factory(definition = StoriesRepositoryFactory())
    factory(definition = SimplyPreferencesFactory())
    factory(definition = SimplyLocalDataFactory())
    factory(definition = SimplyRemoteDataFactory())
    factory(definition = SimplyDataSourceFactory())
    factory(definition = SimplyInteractorFactory())
    // The explicit interface type makes this binding answer requests for SimplyActionsRepository
    // rather than the implementation class.
    factory<SimplyActionsRepository>(definition = SimplyActionsRepositoryFactory())
    factory(definition = SimplyStorageFactory())
    factory(definition = SimplyUseCaseFactory())
    factory(definition = SimplyScreenFactory())
}
