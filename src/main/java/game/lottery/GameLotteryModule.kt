package game.lottery

import app.callbacks6.DashboardDiModules
import app.di.modules5.ModuleDefinitions
import app.network4.ApiErrorMapper
import com.google.android.gms.internal.measurement.M2_2
import game.GameLotteryUseCase
import game.lottery2.GameBottomSheetViewModel

object GameLotteryModule {

    val gameLotteryKey = M2_2.F("game_lottery")

    /**
     * Each configuration starts from a fresh holder built with 0, then fills it by running the
     * module definition once.
     */
    val lotteryConfig: YI.a_2 = YI.a_2(0).also { DashboardDiModules(7).invoke(it) }

    val lotteryRules: YI.a_2 = YI.a_2(0).also { ModuleDefinitions(5).invoke(it) }

    // Builds the bottom sheet view model from the dependencies in the scope
    class GameLotteryViewModelFactory : Function2<dJ.b_2, aJ.a_2, GameBottomSheetViewModel> {
        /**
         * The params argument is ignored; both dependencies come from the scope, in the order the
         * view model constructor takes them.
         */
        override fun invoke(scope: dJ.b_2, params: aJ.a_2): GameBottomSheetViewModel {
            return GameBottomSheetViewModel(
                scope.a(ApiErrorMapper::class, null, null),
                scope.a(GameLotteryUseCase::class, null, null)
            )
        }
    }
}
