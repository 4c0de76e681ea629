package game.lottery

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.callbacks6.DashboardDiModules
import app.di.modules5.ModuleDefinitions
import app.network4.ApiErrorMapper
import org.koin.core.qualifier.named
import game.GameLotteryUseCase
import game.lottery2.GameBottomSheetViewModel

object GameLotteryModule {

    val gameLotteryKey = named("game_lottery")

    /**
     * Each configuration starts from a fresh holder built with 0, then fills it by running the
     * module definition once.
     */
    val lotteryConfig: Module = Module(0).also { DashboardDiModules(7).invoke(it) }

    val lotteryRules: Module = Module(0).also { ModuleDefinitions(5).invoke(it) }

    // Builds the bottom sheet view model from the dependencies in the scope
    class GameLotteryViewModelFactory : Function2<Scope, ParametersHolder, GameBottomSheetViewModel> {
        /**
         * The params argument is ignored; both dependencies come from the scope, in the order the
         * view model constructor takes them.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): GameBottomSheetViewModel {
            return GameBottomSheetViewModel(
                scope.get(ApiErrorMapper::class, null, null),
                scope.get(GameLotteryUseCase::class, null, null)
            )
        }
    }
}
