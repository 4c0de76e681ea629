package snackbar

import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot

/**
 * Default snackbar host of scaffold.Scaffold: shows the slot's current request, nothing when none.
 */
@Composable
fun SnackbarSlot(slot: BottomSheetSlot) {
    val model = slot.currentModel() ?: return
    Snackbar(action = model.description?.let { { Text(it) } }) {
        Text(model.title)
    }
}
