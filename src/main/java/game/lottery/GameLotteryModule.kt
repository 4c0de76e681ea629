package game.lottery

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import my.beeline.hub.game.di.gameModule
import my.beeline.hub.game.di.analyticsModule as gameAnalyticsModule
import app.di.modules5.ModuleDefinitions
import my.beeline.hub.network.BaseErrorHandler
import org.koin.core.qualifier.named
import my.beeline.hub.game.domain.GameDetailsInteractor
import my.beeline.hub.game.ui.bottom_sheet.GameBottomSheetDialogViewModel

object GameLotteryModule {

    val gameLotteryKey = named("game_lottery")

    /**
     * Each configuration starts from a fresh holder (not created at start), then fills it by
     * running the module definition once.
     */
    val lotteryConfig: Module = Module(false).also { it.includes(gameModule, gameAnalyticsModule) }

    val lotteryRules: Module = Module(false).also { ModuleDefinitions(5).invoke(it) }

    // Builds the bottom sheet view model from the dependencies in the scope
    class GameLotteryViewModelFactory : Function2<Scope, ParametersHolder, GameBottomSheetDialogViewModel> {
        /**
         * The params argument is ignored; both dependencies come from the scope, in the order the
         * view model constructor takes them.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): GameBottomSheetDialogViewModel {
            return GameBottomSheetDialogViewModel(
                scope.get(BaseErrorHandler::class, null, null),
                scope.get(GameDetailsInteractor::class, null, null)
            )
        }
    }
}
