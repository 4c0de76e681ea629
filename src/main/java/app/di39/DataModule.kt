/*
 * Registers the feature's Koin bindings, where each constructor argument is resolved from the
 * graph by type. Every entry is a factory that builds a new instance on each resolution, except
 * FeatureStateStore.
 */
package app.di39

import featureanalytics.FeatureAnalytics
import featuredomain.FeatureInteractor
import featuredomain.LoadFeatureStatusUseCase
import featuredomain.LoadFeatureUseCase
import featureitems.FeatureItemFactory
import featuretext.FeatureTextMapper
import featureui.FeatureStateStore
import featureui.FeatureViewModel
import org.koin.dsl.module
import storage.KeyValueStorage

object DataModule {
    val module = module {
        factory { LoadFeatureUseCase(get(), get(), get()) }
        factory { LoadFeatureStatusUseCase(get()) }
        factory { FeatureViewModel(get(), get(), get(), get(), get(), get(), get()) }
        factory { FeatureInteractor(get(), get()) }
        factory { FeatureTextMapper(get()) }
        factory { FeatureAnalytics(get()) }
        factory {
            // The storage is resolved but not passed to the factory
            get<KeyValueStorage>()
            FeatureItemFactory()
        }
        // Registered as single, so every resolution of FeatureStateStore in this container returns
        // the same instance.
        single { FeatureStateStore() }
    }
}
