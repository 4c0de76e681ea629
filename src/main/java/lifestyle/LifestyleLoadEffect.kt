/*
 * Hides the given modal sheet state from a suspending call.
 */
package lifestyle

import app.popup.ModalSheetState

class LifestyleLoadEffect(private val viewModel: ModalSheetState) {
  suspend fun invokeSuspend() {
    viewModel.hide()
  }
}
