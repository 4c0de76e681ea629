package app.rating2

import my.beeline.hub.feature.rating.RatingDialogLauncher
import my.beeline.hub.feature.rating.RatingDialogViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import rating.SurveyDialog
import rating.interactor.RatingInteractor
import rating2.RatingRepository

/**
 * Registers the rating feature's dependencies with Koin. Every binding is a factory, so each
 * lookup builds a new instance.
 */
val ratingModule = module {
    factory<RatingRepository> { RatingRepository(get(), get()) }
    factory<RatingDialogLauncher> { RatingDialogLauncher(get()) }

    factoryOf(::RatingInteractor)

    factoryOf(::RatingDialogViewModel)
    factoryOf(::RatingDialogComponent)
    // RatingDialogComponent is bound twice, once under its own type and once as SurveyDialog.
    factory<SurveyDialog> { RatingDialogComponent(get(), get(), get()) }
}
