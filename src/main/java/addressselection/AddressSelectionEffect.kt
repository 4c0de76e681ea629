/*
 * Opens the given modal sheet by suspending on show(), so it must be called from a coroutine.
 */
package addressselection

import app.popup.ModalSheetState

suspend fun AddressSelectionEffect(source: ModalSheetState) {
    source.show()
}
