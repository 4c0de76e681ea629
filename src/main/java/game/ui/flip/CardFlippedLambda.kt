/*
 * Suspends until the view model's errorFlow accepts one Unit emission.
 */
package game.ui.flip

class CardFlippedLambda(
    private val viewModel: GameViewModel
) {
    suspend fun invoke() = viewModel.errorFlow.emit(Unit)
}
