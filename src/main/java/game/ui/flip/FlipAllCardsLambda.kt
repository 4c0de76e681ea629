/*
 * Suspends until the view model's retryFlow accepts one Unit emission.
 */
package game.ui.flip

class FlipAllCardsLambda(
    private val viewModel: GameViewModel
) {
    suspend fun invoke() = viewModel.retryFlow.emit(Unit)
}
