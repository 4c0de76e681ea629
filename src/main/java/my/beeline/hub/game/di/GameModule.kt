/*
 * Declares the Koin bindings for the game feature. analyticsModule provides five analytics
 * singletons, and gameModule provides the repository, preferences and view models, each built from
 * dependencies resolved with get(). Neither module takes effect until loadKoinModules registers
 * it, so these types cannot be resolved before that.
 */
package my.beeline.hub.game.di

import my.beeline.hub.game.analytics.GameMainAnalytics
import my.beeline.hub.game.analytics.GamePrizesAnalytics
import my.beeline.hub.game.analytics.GameResultAnalytics
import my.beeline.hub.game.analytics.GameRulesAnalytics
import my.beeline.hub.game.analytics.GameStartAnalytics
import my.beeline.hub.game.data.GamePreferences
import my.beeline.hub.game.data.GamePreferencesImpl
import my.beeline.hub.game.repository.GameRepository
import my.beeline.hub.game.repository.GameRepositoryImpl
import my.beeline.hub.game.ui.bottom_sheet.GameBottomSheetDialogViewModel
import my.beeline.hub.game.ui.main.MainGameViewModel
import my.beeline.hub.game.ui.start.StatsGameViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val GAME_SCOPE = named("game_lottery")

val analyticsModule = module {

    single { GameStartAnalytics(get()) }

    single { GameMainAnalytics(get()) }

    single { GameRulesAnalytics(get()) }

    single { GamePrizesAnalytics(get()) }

    single { GameResultAnalytics(get()) }

}

val gameModule = module {

    scope(GAME_SCOPE) {
        // The bottom sheet view model can only be resolved inside a scope opened with GAME_SCOPE,
        // and viewModelOf fills its constructor from the container.
        viewModelOf(::GameBottomSheetDialogViewModel)
    }

    single<GameRepository> { GameRepositoryImpl(get(), get()) }

    single<GamePreferences> {
        // androidContext() needs Koin to have been started with an Android context, or resolving
        // this binding fails.
        GamePreferencesImpl(
            androidContext(),
            get()
        )
    }

    viewModel {
        StatsGameViewModel(
            get(),
            get()
        )
    }

    viewModel {
        MainGameViewModel(
            get(),
            get(),
        )
    }

}
