/*
 * Shows a modal sheet when text is present and the visible flag is set: run checks both states and
 * launches a coroutine in the given scope that calls show on the sheet state.
 */
package lifestyle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.popup.ModalSheetState

class LifestyleEffect(
  private val scope: CoroutineScope,
  private val textState: MutableState<String?>,
  private val visibleState: MutableState<Boolean>,
  private val viewModel: ModalSheetState
) {
  fun run() {
    val text = textState.value
    // Both states are read once, when run is called.
    if (text != null && visibleState.value) {
      scope.launch {
        LifestyleRefreshEffect(viewModel).invokeSuspend()
      }
    }
  }

  class LifestyleRefreshEffect(
    private val viewModel: ModalSheetState
  ) {
    suspend fun invokeSuspend() {
      viewModel.show()
    }
  }
}
