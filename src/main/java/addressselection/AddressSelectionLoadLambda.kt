/*
 * A suspending action that hides the given modal sheet state when invoked.
 */
package addressselection

import app.popup.ModalSheetState

private class AddressSelectionLoadLambda(
    private val viewModel: ModalSheetState,
) {
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
