package app.compose.lambdas

import androidx.compose.runtime.Composable
import app.popup.PermissionDialogModel

/**
 * Snackbar host over a [BottomSheetSlot]: shows the slot's current request through [snackbar] as
 * an [InitiumSnackbarData], and nothing when there is none (as `snackbar.SnackbarSlot` does with
 * the default layout).
 */
@Composable
fun SnackbarHost(
    hostState: BottomSheetSlot,
    snackbar: @Composable (PermissionDialogModel) -> Unit,
) {
    val model = hostState.currentModel() ?: return
    snackbar(InitiumSnackbarData(model.title, model.description, model.data))
}
