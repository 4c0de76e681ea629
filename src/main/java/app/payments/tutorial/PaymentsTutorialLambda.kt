/*
 * Emits Unit into the view model's state each time run is called.
 */
package app.payments.tutorial

class PaymentsTutorialLambda(
    private val viewModel: TutorialViewModel,
) {

    suspend fun run() {
        viewModel.state.emit(Unit)
    }
}
