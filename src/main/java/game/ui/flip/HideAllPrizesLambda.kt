/*
 * Suspends until the view model's loadingFlow accepts one Unit emission.
 */
package game.ui.flip

class HideAllPrizesLambda(
    private val viewModel: GameViewModel
) {
    suspend fun invoke() = viewModel.loadingFlow.emit(Unit)
}
