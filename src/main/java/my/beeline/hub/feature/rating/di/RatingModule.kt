/*
 * Registers the rating feature's dependencies in a Koin module: the Retrofit-backed API and the
 * preferences are singletons, while the component, dialog, repository, analytics and view model
 * are factories rebuilt on each request.
 */
package my.beeline.hub.feature.rating.di

import my.beeline.hub.feature.rating.RatingDialogImpl
import my.beeline.hub.feature.rating.RatingViewModel
import my.beeline.hub.feature.rating.analytics.RatingDialogAnalytics
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.feature.rating.data.RatingApi
import my.beeline.hub.feature.rating.data.RatingRepository
import my.beeline.hub.feature.rating.data.RatingRepositoryImpl
import my.beeline.hub.feature.rating.preference.RatingPreferences
import my.beeline.hub.feature.rating.preference.RatingPreferencesImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import rating.RatingDataHandler
import retrofit2.Retrofit

val ratingModule = module {
    // get() resolves the Retrofit instance from the Koin graph, so the service proxy is built once
    // and reused.
    single { provideRatingApiService(get()) }
    factoryOf(::DefaultRatingComponent) { bind<RatingComponent>() }
    factoryOf(::DefaultRatingComponent) { bind<RatingComponent>() }
    // Each binding creates its own instance, so RatingDialogApi and RatingDataHandler lookups
    // share no state.
    factoryOf(::RatingDialogImpl) { bind<RatingDialogApi>(); bind<RatingDataHandler>() }
    factoryOf(::RatingRepositoryImpl) { bind<RatingRepository>() }
    // Single, so every consumer reads and writes one preferences object.
    singleOf(::RatingPreferencesImpl) { bind<RatingPreferences>() }
    factoryOf(::RatingDialogAnalytics)
    factoryOf(::RatingViewModel)
}

/**
 * Retrofit.create builds a runtime implementation of the annotated RatingApi interface.
 */
private fun provideRatingApiService(retrofit: Retrofit): RatingApi =
    retrofit.create(RatingApi::class.java)
