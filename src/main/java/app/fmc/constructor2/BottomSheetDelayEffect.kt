/*
 * Invoking it suspends while the given modal sheet's show() runs.
 */
package app.fmc.constructor2

import app.popup.ModalSheetState

internal class BottomSheetDelayEffect(private val sheetState: ModalSheetState) {

    suspend operator fun invoke() {
        sheetState.show()
    }
}
