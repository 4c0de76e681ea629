package app.hitter.compose

import app.compose.lambdas.BottomSheetSlot
import app.hitter.ui.HitterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a pending message, replacing the one currently visible, and reports it as handled.
 */
fun HitterDismissEffect(
    state: HitterViewModel.HitterScreenState,
    dialogController: BottomSheetSlot,
    onDismiss: () -> Unit,
    coroutineScope: CoroutineScope
) {
    val errorMessage = state.errorMessage
    if (errorMessage != null) {
        // The dismiss and show run inside the launched coroutine, one after the other, so the old
        // message is gone before the new one appears.
        coroutineScope.launch {
            dialogController.currentDialog()?.dismiss()
            dialogController.showDialog(errorMessage)
        }
        // Called right away, before the launched coroutine shows the message, so the state can be
        // cleared while the message is still waiting to appear.
        onDismiss()
    }
}
