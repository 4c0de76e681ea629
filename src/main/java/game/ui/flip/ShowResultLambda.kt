/*
 * Suspends until the view model's dismissFlow accepts one Unit emission.
 */
package game.ui.flip

class ShowResultLambda(
    private val viewModel: GameViewModel
) {
    suspend fun invoke() = viewModel.dismissFlow.emit(Unit)
}
