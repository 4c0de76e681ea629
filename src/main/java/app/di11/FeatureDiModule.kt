/*
 * Registers Koin factories, so each injection builds a new interactor or repository from resolved
 * dependencies.
 */
package app.di11

import app.feature.FeatureInteractor
import app.feature.FeatureRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object FeatureDiModule {
    val module: Module = module {
        factory { FeatureInteractor(get()) }
        factory { FeatureRepository.Impl(get()) }
    }
}
