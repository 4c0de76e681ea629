/*
 * Toggles a modal sheet: a Hidden value shows it, and every other value hides it.
 */
package identification2

import app.popup.ModalSheetState
import app.popup.ModalSheetValue

private suspend fun identityBottomSheetStateChangedCoroutine(
    newState: ModalSheetValue,
    stateHandler: ModalSheetState
) {
    when (newState) {
        ModalSheetValue.Hidden -> stateHandler.show()
        else -> stateHandler.hide()
    }
}
